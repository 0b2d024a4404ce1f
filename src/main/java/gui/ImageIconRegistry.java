/*
 * Hands out program icons by name from the classpath resource icons/<name>.png. Each icon is
 * cached in one lazily created shared instance.
 */
package gui;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Liefert die Icons des Programms nach ihrem Namen aus den Ressourcen (icons/name.png).
 */
public class ImageIconRegistry
{
	private static ImageIconRegistry instance;

	private Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

	public static ImageIconRegistry getInstance()
	{
		if (instance == null)
			instance = new ImageIconRegistry();
		return instance;
	}

	public ImageIcon getIcon(String name)
	{
		// A name is loaded on its first request only; later calls return the same ImageIcon from
		// the map.
		if (!icons.containsKey(name))
			icons.put(name, new ImageIcon(ImageIconRegistry.class.getResource("/icons/" + name + ".png")));
		return icons.get(name);
	}
}
