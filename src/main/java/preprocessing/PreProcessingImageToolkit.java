package preprocessing;

import ij.IJ;
import ij.ImagePlus;
import ij.io.Opener;
import ij.process.ByteProcessor;
import ij.process.ImageConverter;
import ij.process.ImageProcessor;

/**
 * Hält das 8-Bit-Arbeitsbild, zu Beginn schwarz und 256x256, lädt Bilder und verarbeitet das
 * Arbeitsbild vor.
 */
public class PreProcessingImageToolkit
{
	/**
	 * The image starts black, so before loading no pixel votes.
	 */
	private ImagePlus imagePlus = new ImagePlus("Arbeitsbild", new ByteProcessor(256, 256));

	/**
	 * Das Bild, wie es geladen wurde
	 */
	private ImageProcessor original = imagePlus.getProcessor().duplicate();

	public ImagePlus getImagePlus()
	{
		return imagePlus;
	}

	/**
	 * Lädt die Datei in Graustufen als neues Arbeitsbild und Original.
	 * 
	 * @return false, wenn die Datei kein Bild ist; das Arbeitsbild bleibt dann, wie es war
	 */
	public boolean loadImage(String path)
	{
		// ImageJ would open a text file as an image of its numbers; a text file is no image here
		int type = new Opener().getFileType(path);
		ImagePlus loaded = type == Opener.JAVA_OR_TEXT || type == Opener.TEXT ? null : IJ.openImage(path);
		if (loaded == null)
			return false;
		// Every loaded image becomes 8-bit gray, like the start image.
		new ImageConverter(loaded).convertToGray8();
		// a new ImagePlus, as the converted one may still draw itself in its former type
		imagePlus = new ImagePlus(loaded.getTitle(), loaded.getProcessor());
		// This is a separate copy, so the edits done in place on the working image leave it
		// untouched.
		original = loaded.getProcessor().duplicate();
		return true;
	}

	public void findEdges()
	{
		imagePlus.getProcessor().findEdges();
	}

	/**
	 * Macht die Punkte über der Schwelle (0 bis 255) weiß und die übrigen schwarz.
	 */
	public void binarize(int threshold)
	{
		imagePlus.getProcessor().threshold(threshold);
	}

	public void invert()
	{
		imagePlus.getProcessor().invert();
	}

	/**
	 * Stellt das Bild wieder her, wie es geladen wurde.
	 */
	public void reset()
	{
		// Original and working image come from the same load and have the same size. The pixels
		// are copied back into the current processor, so the panels keep showing the same
		// ImagePlus.
		imagePlus.getProcessor().insert(original, 0, 0);
	}
}
