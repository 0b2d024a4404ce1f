/*
 * Step 1 shows the toolkit's working image in a toolbar-decorated panel. The open button lets the
 * user pick a file, which the toolkit loads as the new working image.
 */
package gui.sections.interaction;

import gui.GuiManager;
import gui.hough.ImagePanel;
import gui.hough.ImagePanelToolbarDecoration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * Schritt 1: zeigt das Arbeitsbild und lädt auf Wunsch ein Bild aus einer Datei.
 */
public class ImageLoadSection extends InteractionSection implements ActionListener
{

	private static final long serialVersionUID = 2217709432361528140L;
	private ImagePanel imagespace;

	public ImageLoadSection(GuiManager guiManager)
	{
		super(guiManager);

		setLayout(new BorderLayout());

		imagespace = new ImagePanel(guiManager.getToolkit().getImagePlus());
		add(new ImagePanelToolbarDecoration(imagespace, false, guiManager.getWorkingPath(), true),
				BorderLayout.CENTER);

		JButton openButton = new JButton("Bild öffnen…");
		openButton.addActionListener(this);
		Panel controlPanel = new Panel(new FlowLayout());
		controlPanel.add(openButton);
		add(controlPanel, BorderLayout.SOUTH);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		JFileChooser chooser = new JFileChooser();
		// A cancelled or closed dialog leaves the image unchanged.
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		String path = chooser.getSelectedFile().getPath();
		// loadImage returns false for a file that is not an image and keeps the old working image,
		// so only a message is shown.
		if (!getGuiManager().getToolkit().loadImage(path))
		{
			getGuiManager().showMessage("Die Datei " + path + " ist kein Bild.");
			return;
		}
		// The toolkit creates a new ImagePlus on each load. The panel must therefore receive that
		// new object before fitting and notifying, or it would keep the old image.
		imagespace.setImage(getGuiManager().getToolkit().getImagePlus());
		imagespace.fitImage();
		imagespace.fireImageChanged();
	}
}
