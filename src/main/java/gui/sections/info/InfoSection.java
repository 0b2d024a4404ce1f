/*
 * Shows the HTML help pages in a DocBrowser docked in a BorderLayout and changes the page whenever
 * the interaction section changes. The constructor builds docList with six page paths under the
 * working path's doku folder, ordered so each index matches an interaction section number. It then
 * registers a listener on the GUI manager's section switch. Switching to section 0 hides this
 * panel, and any other index shows it and loads that list entry.
 */
package gui.sections.info;

import gui.DocBrowser;
import gui.GuiManager;
import gui.InteractionSectionListener;
import gui.sections.Section;

import java.awt.BorderLayout;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class InfoSection extends Section {

	private static final long serialVersionUID = -5338957471296683298L;
	private DocBrowser docBrowser;
	private ArrayList<String> docList;

	public InfoSection(GuiManager guiManager) {
		super(guiManager);

		setLayout(new BorderLayout());

		docBrowser = new DocBrowser(getGuiManager().getWorkingPath() + "doku/");
		add(docBrowser);

		docList = new ArrayList<String>();
		docList.add(getGuiManager().getWorkingPath() + "doku/Hough_Info.html");
		docList.add(getGuiManager().getWorkingPath() + "doku/Hough_Laden.html");
		docList.add(getGuiManager().getWorkingPath()
				+ "doku/Hough_Vorverarbeitung.html");
		docList.add(getGuiManager().getWorkingPath()
				+ "doku/Hough_Bearbeitung.html");
		docList.add(getGuiManager().getWorkingPath()
				+ "doku/Hough_Transformation.html");
		docList.add(getGuiManager().getWorkingPath()
				+ "doku/Hough_Linien.html");

		guiManager.getInteractionSectionSwitch().addInteractionSectionListener(
				new InteractionSectionListener() {

					@Override
					public void sectionSwitched(int from, int to) {
						// Section 0 has no page here; for example, switching to section 3 loads
						// the fourth entry, the Bearbeitung page.
						if (to == 0) {
							setVisible(false);
						} else {
							setVisible(true);
							docBrowser.setEditorUrl(docList.get(to));
						}
						// The panel may not be in a container yet, so there is nothing to lay out;
						// once it is, invalidating it and validating the parent recomputes the
						// layout after the visibility change.
						if (getParent() != null) {
							invalidate();
							getParent().validate();
						}
					}
				});
	}

	/**
	 * Reads the whole resource at the given URL in 1024-byte chunks, decoding each chunk with the
	 * platform default charset and appending it. If reading fails with an IOException, it returns
	 * an error text naming the URL.
	 */
	private String getHtml(String url) {

		URL docUrl = null;
		try {
			docUrl = new URL(url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		try {
			URLConnection urlConn = docUrl.openConnection();

			InputStream bis = (InputStream) urlConn.getContent();

			byte[] contents = new byte[1024];
			int bytesRead = 0;
			String strFileContents = "";
			while ((bytesRead = bis.read(contents)) != -1) {
				strFileContents = strFileContents
						+ new String(contents, 0, bytesRead);
			}

			return strFileContents;

		} catch (IOException e) {
			e.printStackTrace();
		}
		return "Error loading page " + url + ".";

	}

	/**
	 * Returns the field itself rather than a copy, so callers share the list that sectionSwitched
	 * indexes into.
	 */
	public ArrayList<String> getDocumentList() {
		return docList;
	}

}
