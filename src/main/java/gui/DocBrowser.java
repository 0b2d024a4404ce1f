/*
 * Shows pages of the documentation in a read-only HTML editor inside a scroll pane. When a link is
 * clicked, its target loads into the same editor. A link without a resolved URL is appended to the
 * base path given at construction.
 */
package gui;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Zeigt eine HTML-Seite der Dokumentation an und folgt ihren Links; relative Links werden gegen
 * den Basispfad aufgelöst.
 */
public class DocBrowser extends JScrollPane
{

	private static final long serialVersionUID = 2930734120498851624L;
	private JEditorPane editor;
	private String basePath;

	public DocBrowser(String basePath)
	{
		this.basePath = basePath;
		editor = new JEditorPane();
		editor.setEditable(false);
		editor.setContentType("text/html");
		editor.addHyperlinkListener(new HyperlinkListener()
		{
			@Override
			public void hyperlinkUpdate(HyperlinkEvent e)
			{
				// Only a click triggers loading, not hovering. When the event carries no URL, the
				// raw link text is appended to basePath without a separator, so basePath needs its
				// closing slash.
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
					setEditorUrl(e.getURL() != null ? e.getURL().toString() : DocBrowser.this.basePath
							+ e.getDescription());
			}
		});
		setViewportView(editor);
	}

	public void setEditorUrl(String url)
	{
		// A malformed URL is an IOException too, so it leads to the same message in place of the
		// page.
		try
		{
			editor.setPage(new URL(url));
		} catch (IOException e)
		{
			editor.setText("Die Seite " + url + " konnte nicht geladen werden.");
		}
	}
}
