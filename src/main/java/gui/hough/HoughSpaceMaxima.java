package gui.hough;

import houghtransform.HoughLines;

import ij.ImagePlus;
import ij.process.ImageProcessor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.List;

/**
 * This class represents an ImagePanel that shows the accumulated hough space and allows changing
 * the threshold of the maxima detection.
 * 
 */
public class HoughSpaceMaxima extends ImagePanel implements MouseMotionListener
{
	
	private static final long serialVersionUID = -7746956314427207931L;
	
	private HoughLines houghlines;
	
	private ImagePlus spacialImage;
	private ImagePlus houghlineImage;
	
	public HoughSpaceMaxima(ImagePlus imp)
	{
		super(imp);
		this.spacialImage = imp;
		imp.updateImage();
		this.houghlines = new HoughLines(imp, 256, 256);
		houghlines.fillHoughSpace();
		// Starts with a relative intensity threshold of 0.50 until updateThreshold is called.
		List<Point> maxima = houghlines.getMaximaByRelativeIntensity(0.50);
		image = houghlines.getMaximaImage(maxima);
		fireImageChanged();
		
	}
	
	public void updateThreshold(double threshold, boolean nonMaximumSupression)
	{
		List<Point> maxima = houghlines.getMaximaByRelativeIntensity(threshold);
		
		if (nonMaximumSupression)
			maxima = houghlines
					.nonMaximumSupression(maxima, houghlines.getMaximaImage(maxima), 0.01);
		
		image = houghlines.getMaximaImage(maxima);
		fireImageChanged();
	}
	
	@Override
	public void mouseDragged(MouseEvent e)
	{
		
	}
	
	@Override
	public void mouseMoved(MouseEvent e)
	{
		if (e.getSource() == this)
			return;
		
		// Reacts only to hovering over an ImageSpaceWithLines; other panels and this panel are
		// ignored.
		if (e.getSource() instanceof ImageSpaceWithLines)
		{
			ImagePanel c = (ImagePanel) e.getSource();
			Point m = new Point(e.getX(), e.getY());
			
			if (!c.liesOnImage(m))
				return;
			Point p = c.screenToImage(m);
			// Built from the image space the mouse is over, and the resulting curve is kept apart
			// from the maxima image so each move replaces the overlay instead of adding to it.
			HoughLines hl = new HoughLines(spacialImage, 256, 256);
			hl.accumulateHoughCurve(p.x, p.y);
			houghlineImage = hl.getHoughSpaceImage();
			fireImageChanged();
		}
	}
	
	@Override
	public void paintComponent(Graphics g)
	{
		
		// draw the hough curve in red on an RGB copy of the current image
		ImageProcessor overlayedImage = image.getProcessor().duplicate().convertToRGB();
		overlayedImage.setColor(Color.red);
		
		if (houghlineImage != null)
		{
			ImageProcessor fp = houghlineImage.getProcessor();
			for (int x = 0; x < fp.getWidth(); x++)
			{
				for (int y = 0; y < fp.getHeight(); y++)
				{
					// Any non-zero accumulator cell belongs to the hovered point's curve; it is
					// drawn at the same pixel position, which assumes both images share the
					// 256x256 size.
					if (fp.getPixelValue(x, y) != 0)
					{
						overlayedImage.drawPixel(x, y);
					}
				}
			}
		}
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.drawImage(overlayedImage.getBufferedImage(), affineTranform, null);
		
	}
	
}
