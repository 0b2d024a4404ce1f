/*
 * Checks that a Simulation running an image-space and a Hough-space animation over one shared
 * two-line image adds one pixel's Hough curve per step. The result must match HoughLines filled by
 * hand, must stop growing once the pixels run out, must clear on reset, and must stop changing
 * after pause.
 */
package gui.hough;

import static houghtransform.HoughLinesTest.lines;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import houghtransform.HoughLines;

import appLogic.Simulatable;
import appLogic.Simulation;

import ij.ImagePlus;

import java.awt.Point;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HoughAnimationTest
{
	private ImagePlus imp = lines(80, 60, new int[] { 5, 10, 70, 10 }, new int[] { 20, 0, 40, 59 });
	private HoughSpaceAnimation houghspace = new HoughSpaceAnimation(imp);
	private Simulation simulation = new Simulation(Arrays.<Simulatable> asList(
			new ImageSpaceAnimation(imp), houghspace));

	private static float[] votes(ImagePlus space)
	{
		return (float[]) space.getProcessor().getPixels();
	}

	@Test
	public void stepsAddOnePixelsCurveEach()
	{
		// The reference accumulator has 256x256 cells, matching the animation's space. Equality
		// after ten steps holds only if the animation visits pixels in getNonZeroPixels order.
		HoughLines expected = new HoughLines(imp, 256, 256);
		List<Point> pixels = HoughLines.getNonZeroPixels(imp);
		for (int n = 0; n < 10; n++)
		{
			simulation.step();
			expected.accumulateHoughCurve(pixels.get(n).x, pixels.get(n).y);
		}
		assertArrayEquals(votes(expected.getHoughSpaceImage()), votes(houghspace.image), 0);

		// past the last pixel a step changes nothing
		for (int n = 10; n < pixels.size() + 5; n++)
			simulation.step();
		// Five steps beyond the pixel count must leave exactly what fillHoughSpace produces for
		// the whole image.
		HoughLines full = new HoughLines(imp, 256, 256);
		full.fillHoughSpace();
		assertArrayEquals(votes(full.getHoughSpaceImage()), votes(houghspace.image), 0);

		simulation.reset();
		assertArrayEquals(new float[256 * 256], votes(houghspace.image), 0);
	}

	@Test
	public void playStepsUntilPause() throws InterruptedException
	{
		// The 50 ms wait after pause lets a step already under way finish before the snapshot, so
		// the next 200 ms must change nothing.
		simulation.configure(100.0);
		simulation.play();
		Thread.sleep(300);
		simulation.pause();
		Thread.sleep(50);
		float[] paused = votes(houghspace.image).clone();
		Thread.sleep(200);
		// A positive maximum proves that play cast at least one vote.
		assertTrue(houghspace.image.getStatistics().max > 0);
		assertArrayEquals(paused, votes(houghspace.image), 0);
	}
}
