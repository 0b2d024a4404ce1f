/*
 * Step 2 shows the working image above a row of buttons and a threshold slider. Each button goes
 * to one handler. The handler applies the matching toolkit operation to the working image in
 * place, then tells the panel the image changed.
 */
package gui.sections.interaction;

import gui.GuiManager;
import gui.hough.ImagePanel;
import gui.hough.ImagePanelToolbarDecoration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JSlider;

import preprocessing.PreProcessingImageToolkit;

/**
 * Schritt 2: bereitet das Arbeitsbild mit Kantenfindung, Binarisierung und Invertierung vor.
 */
public class PreProcessingSection extends InteractionSection implements ActionListener
{

	private static final long serialVersionUID = -7049617409839458165L;
	private ImagePanel imagespace;
	private JSlider thresholdSlider;
	private Panel controlPanel;

	public PreProcessingSection(GuiManager guiManager)
	{
		super(guiManager);

		setLayout(new BorderLayout());

		imagespace = new ImagePanel(guiManager.getToolkit().getImagePlus());
		add(new ImagePanelToolbarDecoration(imagespace, false, guiManager.getWorkingPath(), true),
				BorderLayout.CENTER);

		controlPanel = new Panel(new FlowLayout());
		// The button titles also serve as the action commands that actionPerformed compares
		// against.
		addButton("Kanten finden");
		addButton("Binarisieren");
		// Schwelle der Binarisierung von 0 bis 255
		thresholdSlider = new JSlider(JSlider.HORIZONTAL, 0, 255, 128);
		controlPanel.add(new Label("Schwelle"));
		controlPanel.add(thresholdSlider);
		addButton("Invertieren");
		addButton("Zurücksetzen");
		add(controlPanel, BorderLayout.SOUTH);
	}

	private void addButton(String title)
	{
		JButton button = new JButton(title);
		button.addActionListener(this);
		controlPanel.add(button);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		PreProcessingImageToolkit toolkit = getGuiManager().getToolkit();
		String command = e.getActionCommand();
		// Commands are matched by button title, so a renamed button needs the same text here. With
		// the shown buttons, the final else handles only Zurücksetzen, which restores the loaded
		// original.
		if (command.equals("Kanten finden"))
			toolkit.findEdges();
		else if (command.equals("Binarisieren"))
			toolkit.binarize(thresholdSlider.getValue());
		else if (command.equals("Invertieren"))
			toolkit.invert();
		else
			toolkit.reset();
		// The toolkit edits the processor of the same ImagePlus this panel was built with, so a
		// change notification is enough and no setImage is needed.
		imagespace.fireImageChanged();
	}
}
