package appLogic;

import gui.GuiManager;

import java.applet.Applet;

import preprocessing.PreProcessingImageToolkit;

/**
 * Das Applet: erzeugt das Werkzeug zur Bildvorverarbeitung und den GuiManager, der die
 * Oberfläche aufbaut.
 */
public class HoughTransApplet extends Applet
{

	private static final long serialVersionUID = 3419253160743349511L;

	@Override
	public void init()
	{
		// The toolkit holds the working image that every section reads, so one instance is shared
		// through the GuiManager.
		GuiManager guiManager = new GuiManager(this, new PreProcessingImageToolkit());
		guiManager.guiInit();
	}

	/**
	 * @return die Codebasis des Applets als URL mit abschließendem "/"; darunter liegt doku/
	 */
	public String getWorkingPath()
	{
		String path = getCodeBase().toString();
		// Codebase file:/x/classes gives file:/x/classes/, so callers can append doku/ directly.
		return path.endsWith("/") ? path : path + "/";
	}
}
