/*
 * Wraps an ImagePanel in a BorderLayout with a left-aligned toolbar above it. The toolbar holds a
 * label naming the space and two zoom buttons. It can also hold paint-mode buttons and a clear
 * button. Every button acts directly on the wrapped panel.
 */
package gui.hough;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Umgibt ein ImagePanel mit einer kleinen Werkzeugleiste: Titel, Zoom-Schaltflächen und, falls
 * gewünscht, die Malwerkzeuge.
 */
public class ImagePanelToolbarDecoration extends JPanel
{

	private static final long serialVersionUID = -6218305736540217935L;
	private ImagePanel panel;
	private JPanel toolbar;

	public ImagePanelToolbarDecoration(ImagePanel panel, boolean paintTools, String workingPath,
			boolean imageSpace)
	{
		super(new BorderLayout());
		this.panel = panel;
		toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// The flag only picks the label: true titles the panel as image space, false as Hough
		// space.
		toolbar.add(new JLabel(imageSpace ? "Bildraum" : "Hough-Raum"));

		addButton("1:1", "Originalgröße", new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				ImagePanelToolbarDecoration.this.panel.resetZoom();
			}
		});
		addButton("Einpassen", "Bild einpassen", new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Fitting is followed by fireImageChanged, which the 1:1 button does not call.
				ImagePanelToolbarDecoration.this.panel.fitImage();
				ImagePanelToolbarDecoration.this.panel.fireImageChanged();
			}
		});

		// Pen, rubber and pointer each set a fixed paint mode on the panel. Löschen fills the
		// image black and repaints.
		if (paintTools)
		{
			addPaintModeButton("Stift", "Weiß malen", PaintMode.Paint);
			addPaintModeButton("Radierer", "Schwarz malen", PaintMode.Rubber);
			addPaintModeButton("Zeiger", "Malen beenden", PaintMode.None);
			addButton("Löschen", "Bild schwarz füllen", new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ImagePanelToolbarDecoration.this.panel.clearImage();
					ImagePanelToolbarDecoration.this.panel.repaint();
				}
			});
		}

		add(toolbar, BorderLayout.NORTH);
		add(panel, BorderLayout.CENTER);
	}

	private void addButton(String title, String toolTip, ActionListener listener)
	{
		JButton button = new JButton(title);
		// Small margins keep the buttons compact; buttons appear left to right in call order.
		button.setMargin(new Insets(2, 4, 2, 4));
		button.setToolTipText(toolTip);
		button.addActionListener(listener);
		toolbar.add(button);
	}

	/**
	 * The mode is final so that the anonymous listener can capture it.
	 */
	private void addPaintModeButton(String title, String toolTip, final PaintMode mode)
	{
		addButton(title, toolTip, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				panel.setPaintmode(mode);
			}
		});
	}
}
