/*
 * Tests HoughLines on images built by lines(), which the GUI tests reuse. It checks that the
 * strongest cell of a filled space maps back to the drawn line, and that one point votes once per
 * angle column on lines through it. It also checks that threshold maxima, non-maximum suppression
 * and the maxima image pick out two drawn lines.
 */
package houghtransform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;
import ij.process.ByteProcessor;
import ij.process.ImageProcessor;

import java.awt.Point;
import java.awt.geom.Line2D;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HoughLinesTest
{
	/**
	 * An image of the given size with white lines, each given as x1, y1, x2, y2.
	 */
	public static ImagePlus lines(int width, int height, int[]... lines)
	{
		// A new ByteProcessor is all zero, so only the drawn lines become non-zero.
		ByteProcessor ip = new ByteProcessor(width, height);
		ip.setValue(255);
		for (int[] l : lines)
			ip.drawLine(l[0], l[1], l[2], l[3]);
		return new ImagePlus("lines", ip);
	}

	private static Point strongest(HoughLines hl)
	{
		return hl.getMaximaByRelativeIntensity(1.0).get(0);
	}

	@Test
	public void strongestCellIsTheDrawnLine()
	{
		// the line y = x + 20: at angle 3/4 PI, at distance (20 + 160 - 100) * sin(3/4 PI) from the
		// centre (160, 100)
		ImagePlus imp = lines(320, 200, new int[] { 10, 30, 170, 190 });
		HoughLines hl = new HoughLines(imp, 256, 256);
		hl.fillHoughSpace();

		Point max = strongest(hl);
		// 192 / 256 * PI = 3/4 PI, so the columns step through angle by PI / 256.
		assertEquals(192, max.x);
		double rMax = Math.hypot(320, 200) / 2;
		// Rows map distance from -rMax to rMax onto 0..255. With rMax = 188.68 and r = 56.57, the
		// row is round(245.25 / 377.36 * 255) = 166.
		assertEquals(Math.round(((20 + 160 - 100) * Math.sin(0.75 * Math.PI) + rMax) / (2 * rMax) * 255), max.y);

		Line2D line = hl.getLine(max.x, max.y);
		// Every drawn pixel (x, x + 20) must lie within one pixel of the line recovered from the
		// cell.
		for (int x = 10; x <= 170; x++)
			assertTrue(line.ptLineDist(x, x + 20) < 1);
	}

	@Test
	public void onePointGivesOneVoteAColumnOnLinesThroughIt()
	{
		// 90 rows span hypot(100, 60) in 89 steps; nothing is drawn, so the only votes come from
		// the one accumulated point.
		HoughLines hl = new HoughLines(lines(100, 60), 180, 90);
		hl.accumulateHoughCurve(70, 15);
		ImageProcessor space = hl.getHoughSpaceImage().getProcessor();
		for (int i = 0; i < 180; i++)
		{
			int votes = 0;
			for (int j = 0; j < 90; j++)
				if (space.getPixelValue(i, j) != 0)
				{
					votes += space.getPixelValue(i, j);
					// within half a distance step of the point
					assertTrue(hl.getLine(i, j).ptLineDist(70, 15) <= Math.hypot(100, 60) / 89 / 2);
				}
			// Each of the 180 angle columns must hold exactly one vote.
			assertEquals(1, votes);
		}
	}

	@Test
	public void maximaByThresholdAndSuppression()
	{
		// y = x - 10 (211 pixels) and y = 200 (200 pixels): cells (192, 123) and (128, 178)
		HoughLines two = new HoughLines(lines(256, 256, new int[] { 20, 10, 230, 220 }, new int[] {
				0, 200, 199, 200 }), 256, 256);
		two.fillHoughSpace();
		List<Point> maxima = two.getMaximaByRelativeIntensity(0.2);
		// At relative threshold 0.2, cells next to the peaks pass too, so more than two remain
		// before suppression.
		assertTrue(maxima.size() > 2);
		List<Point> peaks = two.nonMaximumSupression(maxima, two.getMaximaImage(maxima), 0.01);
		// Suppression leaves one peak per line, and the 211-vote line comes before the 200-vote
		// line.
		assertEquals(Arrays.asList(new Point(192, 123), new Point(128, 178)), peaks);

		List<Point> top = two.getMaximaByRelativeIntensity(1.0);
		assertEquals(Arrays.asList(new Point(192, 123)), top);
		ImageProcessor topImage = two.getMaximaImage(top).getProcessor();
		// The maxima image holds the vote count at kept cells and 0 everywhere else.
		assertEquals(211, topImage.getPixelValue(192, 123), 0);
		assertEquals(0, topImage.getPixelValue(128, 178), 0);

		HoughLines empty = new HoughLines(lines(50, 50), 64, 64);
		empty.fillHoughSpace();
		// With nothing drawn, no cell passes at 0.5.
		assertEquals(0, empty.getMaximaByRelativeIntensity(0.5).size());
	}
}
