package gui.sections.interaction;

import gui.DocBrowser;
import gui.GuiManager;

import java.awt.BorderLayout;

/**
 * Schritt 0, Infos: zeigt die erste Seite der Dokumentenliste der InfoSection, die sich in diesem
 * Schritt selbst ausblendet.
 */
public class InfoPageSection extends InteractionSection
{

	private static final long serialVersionUID = 6196364710591312307L;

	public InfoPageSection(GuiManager guiManager)
	{
		super(guiManager);
		setLayout(new BorderLayout());
		DocBrowser docBrowser = new DocBrowser(guiManager.getWorkingPath() + "doku/");
		// The InfoSection must exist before this step is built. Its first document is the info
		// page, and relative links resolve under doku/.
		docBrowser.setEditorUrl(guiManager.getInfoSection().getDocumentList().get(0));
		add(docBrowser, BorderLayout.CENTER);
	}
}
