package gui.sections;

import gui.GuiManager;

import javax.swing.JPanel;

/**
 * Ein Bereich des Applets, der über den GuiManager auf Applet, Werkzeug und Arbeitspfad zugreift.
 */
public class Section extends JPanel
{

	private static final long serialVersionUID = 4719043530381947752L;
	private GuiManager guiManager;

	/**
	 * Each section reaches the toolkit, the info section and the working path through this
	 * GuiManager.
	 */
	public Section(GuiManager guiManager)
	{
		this.guiManager = guiManager;
	}

	public GuiManager getGuiManager()
	{
		return guiManager;
	}
}
