/*
 * Drives the Hough panels with synthetic mouse events and tool bar clicks. One test links an image
 * space and an editing Hough space as mutual mouse-motion listeners. It paints and erases pixels,
 * checks that hovering a point draws its curve and that hovering a curve cell draws a line through
 * the point, then clears the image. The other test checks, on a 320x200 image, that the point's
 * curve is painted red over the single maximum cell.
 */
package gui.hough;

import static houghtransform.HoughLinesTest.lines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;
import ij.process.ImageProcessor;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.Test;

public class HoughPanelsTest
{
	private static void mouse(Component c, int id, int x, int y)
	{
		// Dispatches a left-button event with click count 1 straight to the component, so no
		// window or event queue is needed.
		c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1));
	}

	private static void drag(Component c, int x, int y)
	{
		// The press and the drag happen at the same spot, which marks that one pixel in the paint
		// steps below.
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x, y);
	}

	/**
	 * Step 3: both spaces joined as ImageEditSection joins them, with the paint tool bar.
	 */
	@Test
	public void imageEditPaintsAndLinksBothSpaces()
	{
		ImagePlus imp = lines(256, 256);
		ImageSpaceWithLines imagespace = new ImageSpaceWithLines(imp);
		HoughSpaceImageEdit houghspace = new HoughSpaceImageEdit(imp);
		// Each panel listens to the other's mouse motion, so moving over either one updates its
		// partner.
		imagespace.addMouseMotionListener(houghspace);
		houghspace.addMouseMotionListener(imagespace);
		ImagePanelToolbarDecoration tools = new ImagePanelToolbarDecoration(imagespace, true, "", true);

		// Stift must leave 255 at the dragged pixel, and Radierer must set a dragged pixel back to
		// 0.
		click(tools, "Stift");
		drag(imagespace, 40, 50);
		drag(imagespace, 41, 50);
		assertEquals(255, imp.getProcessor().get(40, 50));
		click(tools, "Radierer");
		drag(imagespace, 41, 50);
		assertEquals(0, imp.getProcessor().get(41, 50));

		// the point's curve: one cell in each column
		mouse(imagespace, MouseEvent.MOUSE_MOVED, 40, 50);
		ImageProcessor curve = houghspace.image.getProcessor();
		// After the loop, onCurve holds the curve's row in column 255, the column hovered below.
		int onCurve = 0;
		for (int i = 0; i < 256; i++)
		{
			int cells = 0;
			for (int j = 0; j < 256; j++)
				if (curve.getPixelValue(i, j) != 0)
				{
					cells++;
					onCurve = j;
				}
			assertEquals(1, cells);
		}

		// the line of a cell on that curve passes through the point
		mouse(houghspace, MouseEvent.MOUSE_MOVED, 255, onCurve);
		// The line shown in image space must pass within one pixel of (40, 50).
		assertTrue(imagespace.line.ptLineDist(40, 50) < 1);

		// Löschen clears every pixel, so the image maximum drops to 0.
		click(tools, "Löschen");
		assertEquals(0, imp.getStatistics().max, 0);
	}

	/**
	 * Step 5 on an image that is not 256x256: the red curve of a line's pixel meets that line's
	 * maximum.
	 */
	@Test
	public void pointCurveMeetsItsLinesMaximum()
	{
		// This image is 320x200 with the line y = x + 20, a size that differs from the 256x256
		// Hough space.
		ImagePlus imp = lines(320, 200, new int[] { 10, 30, 170, 190 });
		ImageSpaceWithLines imagespace = new ImageSpaceWithLines(imp);
		HoughSpaceMaxima houghspace = new HoughSpaceMaxima(imp);
		imagespace.addMouseMotionListener(houghspace);
		// A threshold of 1.0 keeps only cells equal to the space's maximum.
		houghspace.updateThreshold(1.0, true);

		// (100, 120) lies on the drawn line y = x + 20.
		mouse(imagespace, MouseEvent.MOUSE_MOVED, 100, 120);
		BufferedImage shown = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
		// Painting into a 256x256 off-screen image lets each cell's drawn colour be read back.
		houghspace.paintComponent(shown.createGraphics());
		ImageProcessor maxima = houghspace.image.getProcessor();
		int found = 0;
		for (int i = 0; i < 256; i++)
			for (int j = 0; j < 256; j++)
				if (maxima.getPixelValue(i, j) != 0)
				{
					assertEquals(0xffff0000, shown.getRGB(i, j));
					found++;
				}
		// Each maximum cell must be drawn opaque red, and there must be exactly one.
		assertEquals(1, found);
	}

	private static void click(ImagePanelToolbarDecoration tools, String title)
	{
		// Buttons are matched by text inside the tool bar's first child container; a title that
		// matches nothing clicks nothing.
		for (Component c : ((java.awt.Container) tools.getComponent(0)).getComponents())
			if (c instanceof JButton && title.equals(((JButton) c).getText()))
				((JButton) c).doClick();
	}
}
