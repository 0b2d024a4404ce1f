package houghtransform;

import ij.ImagePlus;
import ij.process.FloatProcessor;
import ij.process.ImageProcessor;

import java.awt.Point;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Hough-Raum für Geraden eines Bildes: Spalte i steht für den Winkel i * PI / width aus [0, PI),
 * Zeile j für den Abstand zur Bildmitte aus [-rMax, rMax], rMax die halbe Bilddiagonale. Ein
 * Bildpunkt (x, y) liegt auf der Geraden (x - cx) * cos(theta) + (y - cy) * sin(theta) = r.
 */
public class HoughLines
{
	private ImagePlus image;
	private int width;
	private int height;

	private double cx;
	private double cy;
	private double rMax;

	/**
	 * Die Stimmen, zeilenweise: Zelle (i, j) liegt bei j * width + i
	 */
	private float[] accumulator;

	public HoughLines(ImagePlus image, int width, int height)
	{
		this.image = image;
		this.width = width;
		this.height = height;
		cx = image.getWidth() / 2.0;
		cy = image.getHeight() / 2.0;
		// This is half the diagonal. No pixel lies farther from the centre, so |r| <= rMax and
		// every vote falls into a row.
		rMax = Math.hypot(image.getWidth(), image.getHeight()) / 2;
		accumulator = new float[width * height];
	}

	private double angle(int i)
	{
		// With width 256, i = 128 gives PI/2. PI itself is excluded because a line at PI equals
		// the one at 0 with r negated.
		return i * Math.PI / width;
	}

	/**
	 * Fügt die Kurve des Bildpunkts (x, y) hinzu: eine Stimme in jeder Spalte.
	 */
	public void accumulateHoughCurve(int x, int y)
	{
		for (int i = 0; i < width; i++)
		{
			double r = (x - cx) * Math.cos(angle(i)) + (y - cy) * Math.sin(angle(i));
			// Maps r from [-rMax, rMax] to rows 0..height-1. With height 256, r = 0 gives
			// round(127.5) = 128.
			int j = (int) Math.round((r + rMax) / (2 * rMax) * (height - 1));
			accumulator[j * width + i]++;
		}
	}

	/**
	 * @return die Bildpunkte des Bildes ungleich 0, Zeile für Zeile
	 */
	public static List<Point> getNonZeroPixels(ImagePlus image)
	{
		ImageProcessor ip = image.getProcessor();
		List<Point> pixels = new ArrayList<Point>();
		for (int y = 0; y < ip.getHeight(); y++)
			for (int x = 0; x < ip.getWidth(); x++)
				if (ip.getPixelValue(x, y) != 0)
					pixels.add(new Point(x, y));
		return pixels;
	}

	public void fillHoughSpace()
	{
		for (Point p : getNonZeroPixels(image))
			accumulateHoughCurve(p.x, p.y);
	}

	public ImagePlus getHoughSpaceImage()
	{
		// A copy, so later curves do not change an image that was already handed out.
		return toImage(accumulator.clone());
	}

	private ImagePlus toImage(float[] votes)
	{
		FloatProcessor fp = new FloatProcessor(width, height, votes);
		fp.resetMinAndMax();
		return new ImagePlus("Hough-Raum", fp);
	}

	/**
	 * @return die Gerade der Zelle (i, j) in Bildkoordinaten, über das ganze Bild hinaus verlängert
	 */
	public Line2D getLine(int i, int j)
	{
		double theta = angle(i);
		// This is the inverse of the row mapping in accumulateHoughCurve: row 0 gives -rMax and
		// row height - 1 gives rMax.
		double r = j * 2 * rMax / (height - 1) - rMax;
		double x = cx + r * Math.cos(theta);
		double y = cy + r * Math.sin(theta);
		double dx = -Math.sin(theta) * 2 * rMax;
		double dy = Math.cos(theta) * 2 * rMax;
		// The line runs from the foot point nearest the centre, 2 * rMax both ways along (-sin,
		// cos), which is longer than any extent of the image.
		return new Line2D.Double(x - dx, y - dy, x + dx, y + dy);
	}

	/**
	 * @return die Zellen, deren Stimmen share mal die meisten Stimmen erreichen; keine, wenn der
	 *         Hough-Raum leer ist
	 */
	public List<Point> getMaximaByRelativeIntensity(double share)
	{
		float max = 0;
		for (float votes : accumulator)
			max = Math.max(max, votes);

		List<Point> maxima = new ArrayList<Point>();
		// Without votes every cell would pass share * 0, so an empty space yields no maxima.
		if (max == 0)
			return maxima;
		// With share 0.5 and at most 40 votes, cells with 20 or more votes are kept. Index k is
		// cell (k % width, k / width).
		for (int k = 0; k < accumulator.length; k++)
			if (accumulator[k] >= share * max)
				maxima.add(new Point(k % width, k / width));
		return maxima;
	}

	/**
	 * @return ein Hough-Raum-Bild mit den Stimmen an den gegebenen Zellen und 0 sonst
	 */
	public ImagePlus getMaximaImage(List<Point> points)
	{
		// All cells not in points stay 0.
		float[] votes = new float[width * height];
		for (Point p : points)
			votes[p.y * width + p.x] = accumulator[p.y * width + p.x];
		return toImage(votes);
	}

	/**
	 * Behält die Punkte, deren Wert im Bild von keinem anderen Punkt im Umkreis von share mal der
	 * Breite des Hough-Raums (mindestens eine Zelle) übertroffen wird. Im Bild sind nur die Punkte
	 * ungleich 0, daher genügt der Blick auf die Nachbarzellen.
	 */
	public List<Point> nonMaximumSupression(List<Point> points, ImagePlus image, double share)
	{
		ImageProcessor ip = image.getProcessor();
		// share 0.01 at width 256 gives radius 2.56, so offsets -2..2 inside the circle are
		// checked. Equal values do not suppress, so cells of a plateau all stay.
		double radius = Math.max(1, share * width);
		int n = (int) radius;
		List<Point> kept = new ArrayList<Point>();
		for (Point p : points)
		{
			float value = ip.getPixelValue(p.x, p.y);
			boolean maximum = true;
			for (int dy = -n; dy <= n && maximum; dy++)
				for (int dx = -n; dx <= n && maximum; dx++)
					if (dx * dx + dy * dy <= radius * radius
							&& ip.getPixelValue(p.x + dx, p.y + dy) > value)
						maximum = false;
			if (maximum)
				kept.add(p);
		}
		return kept;
	}
}
