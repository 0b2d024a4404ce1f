/*
 * Step 5 shows the working image and the maxima view of its Hough space in two equal columns, each
 * under a toolbar without paint tools. The two panels listen to each other's mouse motion. The
 * slider and checkbox below share one handler, which passes the current threshold and suppression
 * choice to the maxima view.
 */
package gui.sections.interaction;

import gui.GuiManager;
import gui.hough.HoughSpaceMaxima;
import gui.hough.ImagePanelToolbarDecoration;
import gui.hough.ImageSpaceWithLines;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Image space and the maxima of its Hough space side by side, linked by mouse motion, with a
 * threshold slider and non-maximum suppression.
 */
public class HoughLinesSection extends InteractionSection implements ChangeListener, ActionListener
{

	private static final long serialVersionUID = 4889203412773520761L;
	private HoughSpaceMaxima houghspace;
	private JSlider thresholdSlider;
	private JCheckBox suppressionBox;

	public HoughLinesSection(GuiManager guiManager)
	{
		super(guiManager);

		setLayout(new BorderLayout());

		ImageSpaceWithLines imagespace = new ImageSpaceWithLines(guiManager.getToolkit().getImagePlus());
		houghspace = new HoughSpaceMaxima(guiManager.getToolkit().getImagePlus());
		// Motion over the maxima view makes ImageSpaceWithLines draw the line of the hovered cell;
		// its mouseMoved ignores events coming from itself.
		imagespace.addMouseMotionListener(houghspace);
		houghspace.addMouseMotionListener(imagespace);

		Panel imagePanel = new Panel(new GridLayout(1, 2));
		String workingPath = guiManager.getWorkingPath();
		imagePanel.add(new ImagePanelToolbarDecoration(imagespace, false, workingPath, true));
		imagePanel.add(new ImagePanelToolbarDecoration(houghspace, false, workingPath, false));

		// Slider from 0 to 100 in hundredths, starting at 0.50 like HoughSpaceMaxima
		thresholdSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, 50);
		thresholdSlider.addChangeListener(this);
		suppressionBox = new JCheckBox("Non-Maximum-Unterdrückung");
		suppressionBox.addActionListener(this);

		Panel controlPanel = new Panel(new FlowLayout());
		controlPanel.add(new Label("Schwellwert"));
		controlPanel.add(thresholdSlider);
		controlPanel.add(suppressionBox);

		add(imagePanel, BorderLayout.CENTER);
		add(controlPanel, BorderLayout.SOUTH);
	}

	@Override
	public void stateChanged(ChangeEvent e)
	{
		// A slider change reuses the checkbox handler; the event argument is never read, so null
		// is passed.
		actionPerformed(null);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The slider value 0..100 becomes a share from 0.0 to 1.0, e.g. 35 gives 0.35. The
		// checkbox state is always sent with it, so either control re-applies both settings.
		houghspace.updateThreshold(thresholdSlider.getValue() / 100.0, suppressionBox.isSelected());
	}
}
