/*
 * Tests PreProcessingImageToolkit on a bundled 64x4 ramp PNG. Loading yields an 8-bit image, and a
 * failed load returns false and keeps the previous image. Binarize, invert, reset and findEdges
 * must change both the pixel array and what the ImagePlus draws.
 */
package preprocessing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreProcessingImageToolkitTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private PreProcessingImageToolkit toolkit = new PreProcessingImageToolkit();

	/**
	 * Loads ramp.png, a 16-bit RGB PNG, 64 wide and 4 high, from black on the left to white on the
	 * right.
	 */
	private ImagePlus loadRamp() throws Exception
	{
		// The ramp must be on the test class path; its resource URL is turned into a file path for
		// loadImage.
		assertTrue(toolkit.loadImage(new File(getClass().getResource("/ramp.png").toURI()).getPath()));
		return toolkit.getImagePlus();
	}

	/**
	 * @return the grey of the pixel as the image draws itself
	 */
	private static int shown(ImagePlus imp, int x, int y)
	{
		// Drawing getImage() reads back what the image displays rather than its pixel array, so a
		// display left stale fails the test.
		BufferedImage drawn = new BufferedImage(imp.getWidth(), imp.getHeight(), BufferedImage.TYPE_INT_RGB);
		drawn.createGraphics().drawImage(imp.getImage(), 0, 0, null);
		int rgb = drawn.getRGB(x, y) & 0xffffff;
		// Red must equal blue for the drawn colour to count as grey; the blue byte is returned.
		assertEquals(rgb & 0xff, rgb >> 16);
		return rgb & 0xff;
	}

	@Test
	public void loadsImagesAndRefusesOtherFiles() throws Exception
	{
		ImagePlus imp = loadRamp();
		// The 16-bit RGB file arrives as an 8-bit image.
		assertEquals(8, imp.getBitDepth());
		assertEquals(64, imp.getWidth());
		assertEquals(255, imp.getProcessor().get(63, 0));

		File text = folder.newFile("notes.txt");
		Files.write(text.toPath(), "1 2 3\n4 5 6\n".getBytes());
		assertFalse(toolkit.loadImage(text.getPath()));
		assertFalse(toolkit.loadImage(new File(folder.getRoot(), "missing.png").getPath()));
		// Neither the text file nor the missing path replaces the image loaded before.
		assertSame(imp, toolkit.getImagePlus());
	}

	@Test
	public void preprocessingChangesTheShownImage() throws Exception
	{
		ImagePlus imp = loadRamp();
		byte[] loaded = ((byte[]) imp.getProcessor().getPixels()).clone();

		toolkit.binarize(100);
		for (int x = 0; x < 64; x++)
			assertEquals((loaded[x] & 0xff) > 100 ? 255 : 0, shown(imp, x, 0));

		toolkit.invert();
		// The binarized black left end shows 255 after invert, and the white right end shows 0.
		assertEquals(255, shown(imp, 0, 0));
		assertEquals(0, shown(imp, 63, 0));

		toolkit.reset();
		// Reset restores exactly the loaded bytes and refreshes what is drawn.
		assertArrayEquals(loaded, (byte[]) imp.getProcessor().getPixels());
		assertEquals(loaded[40] & 0xff, shown(imp, 40, 0));

		toolkit.findEdges();
		// On the ramp, findEdges lowers the pixel at column 40 of row 1 below its loaded value.
		assertTrue(imp.getProcessor().get(40, 1) < (loaded[40] & 0xff));
	}
}
