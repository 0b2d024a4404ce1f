/*
 * Shows an ImageJ image in a panel through an affine transform made of a zoom factor and a
 * translation. The mouse wheel zooms around the cursor, a right-button drag pans, and a
 * left-button drag paints or erases single pixels, depending on the paint mode. setupTransform
 * clamps zoom and translation and rebuilds the matrix, and review applies it and repaints.
 * Subclasses replace image and call fireImageChanged. Screen-to-image conversions use the inverse
 * of the transform.
 */
package gui.hough;

import ij.ImagePlus;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ImagePanel extends JPanel
{
	
	private static final long serialVersionUID = -1900056582886371517L;
	protected ImagePlus image;
	protected AffineTransform affineTranform;
	
	private double zoom;
	private double tx;
	private double ty;
	
	private int lastx = 0;
	private int lasty = 0;
	
	/**
	 * Last cursor position from mouseMoved, used as the wheel-zoom anchor; drags do not update it.
	 */
	private int mx;
	private int my;
	
	/**
	 * Button recorded on press; it decides whether a later drag pans or paints.
	 */
	private int button;
	
	private PaintMode paintmode = PaintMode.None;
	
	public ImagePanel(ImagePlus imp)
	{
		setBorder(BorderFactory.createLineBorder(new Color(170, 170, 255), 2));
		image = imp;
		
		affineTranform = new AffineTransform();
		zoom = 1;
		tx = 0;
		ty = 0;
		
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				button = e.getButton();
				lastx = e.getX();
				lasty = e.getY();
			}
		});
		
		addMouseWheelListener(new MouseWheelListener()
		{
			
			@Override
			public void mouseWheelMoved(MouseWheelEvent e)
			{
				// The image point under the cursor is found before zooming, and the translation is
				// then shifted so that the point stays put. For example, at zoom 1 and tx 0 the
				// cursor at x=100 maps to r=100; zooming to 1.1 gives d=110, so tx becomes -10.
				// review may clamp this again afterwards.
				Point2D.Double p = new Point2D.Double(mx, my);// screen coordinates
				Point2D.Double r = new Point2D.Double();// overlay coordinates
				Point2D.Double d = new Point2D.Double();// shifted screen coordinates
				try
				{
					affineTranform.createInverse().transform(p, r);
				} catch (NoninvertibleTransformException ex)
				{
					ex.printStackTrace();
				}
				
				if (e.getWheelRotation() < 0)
					zoom += 0.1;
				else
					zoom -= 0.1;
				
				// Must run before the next transform so that d is computed with the new zoom.
				setupTransform();
				
				// screen coordinates after scaling
				affineTranform.transform(r, d);
				tx = tx + (p.x - d.x);
				ty = ty + (p.y - d.y);
				review();
			}
		});
		
		addMouseMotionListener(new MouseMotionListener()
		{
			
			@Override
			public void mouseMoved(MouseEvent e)
			{
				mx = e.getX();
				my = e.getY();
			}
			
			@Override
			public void mouseDragged(MouseEvent e)
			{
				if (button == MouseEvent.BUTTON3)
				{
					// Subtracting the backwards delta moves the image along with the mouse.
					tx -= (lastx - e.getX());
					ty -= (lasty - e.getY());
					lastx = e.getX();
					lasty = e.getY();
					review();
				} else if (button == MouseEvent.BUTTON1)
				{
					Point m = new Point(e.getX(), e.getY());
					if (!liesOnImage(m))
						return;
					Point p = screenToImage(new Point(e.getX(), e.getY()));
					// Paint writes 255 and Rubber writes 0; with any other mode the drag changes
					// nothing.
					if (paintmode == PaintMode.Paint)
						image.getProcessor().setValue(255.0);
					else if (paintmode == PaintMode.Rubber)
						image.getProcessor().setValue(0.0);
					else
						return;
					image.getProcessor().drawPixel(p.x, p.y);
					review();
				}
				
			}
		});
		
		addComponentListener(new ComponentAdapter()
		{
			
			@Override
			public void componentResized(ComponentEvent e)
			{
				// fitImage only sets zoom and translation, so fireImageChanged is needed to apply
				// them and repaint.
				fitImage();
				fireImageChanged();
			}
			
		});
		
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		g2d.drawImage(image.getImage(), affineTranform, null);
	}
	
	private void setupTransform()
	{
		// zoom
		zoom = Math.min(10, Math.max(0.1, zoom));
		
		// move
		tx = Math.max(-(image.getWidth() * zoom - getSize().width), tx);
		ty = Math.max(-(image.getHeight() * zoom - getSize().height), ty);
		
		tx = Math.min(0, tx);
		ty = Math.min(0, ty);
		
		// An image narrower than the panel is centred instead: image 200, zoom 1 and panel 300
		// give tx = 50.
		if (image.getWidth() * zoom < getSize().width)
			tx = -(image.getWidth() * zoom - getSize().width) / 2;
		if (image.getHeight() * zoom < getSize().height)
			ty = -(image.getHeight() * zoom - getSize().height) / 2;
		
		// Maps image to screen as screen = image * zoom + (tx, ty).
		affineTranform.setTransform(zoom, 0, 0, zoom, tx, ty);
	}
	
	private void review()
	{
		setupTransform();
		repaint();
	}
	
	public void resetZoom()
	{
		zoom = 1;
		review();
	}
	
	/**
	 * Chooses the largest zoom at which both dimensions fit, capped at 1. For example, an 800x400
	 * image in a 600x500 panel gives 0.75, and a height of 300 fits.
	 */
	public void fitImage()
	{
		tx = 0;
		ty = 0;
		if (image.getHeight() < image.getWidth())
		{
			zoom = ((double) getSize().width / image.getWidth());
			if (image.getHeight() * zoom > getSize().height)
				zoom = ((double) getSize().height / image.getHeight());
		} else
		{
			zoom = ((double) getSize().height / image.getHeight());
			if (image.getWidth() * zoom > getSize().width)
				zoom = ((double) getSize().width / image.getWidth());
		}
		zoom = Math.min(1, zoom);
	}
	
	public void fireImageChanged()
	{
		review();
	}
	
	/**
	 * 
	 * @param p
	 *            is a point on the screen
	 * @return true if the point lies on the underlying image
	 */
	public boolean liesOnImage(Point p)
	{
		Point2D.Double pd = new Point2D.Double(p.x, p.y);
		Point2D.Double r = new Point2D.Double();
		try
		{
			affineTranform.createInverse().transform(pd, r);
		} catch (NoninvertibleTransformException e)
		{
			e.printStackTrace();
		}
		// Half-open range, so the point at x equal to the width is outside the image.
		if (r.x >= 0 && r.x < image.getWidth() && r.y >= 0 && r.y < image.getHeight())
			return true;
		return false;
	}
	
	/**
	 * @param p
	 *            is a point on the screen
	 * @return p shifted to the image
	 */
	public Point screenToImage(Point p)
	{
		Point2D.Double pd = new Point2D.Double(p.x, p.y);
		Point2D.Double r = new Point2D.Double();
		try
		{
			affineTranform.createInverse().transform(pd, r);
		} catch (NoninvertibleTransformException e)
		{
			e.printStackTrace();
		}
		// The int cast truncates toward zero, so a value of -0.5 becomes 0; callers check
		// liesOnImage first.
		return new Point((int) r.x, (int) r.y);
	}
	
	/**
	 * @param p
	 *            is a point on the image
	 * @return p shifted to the screen
	 */
	public Point imageToScreen(Point p)
	{
		Point2D.Double pd = new Point2D.Double(p.x, p.y);
		Point2D.Double r = new Point2D.Double();
		affineTranform.transform(pd, r);
		return new Point((int) r.x, (int) r.y);
	}
	
	public void setImage(ImagePlus image)
	{
		this.image = image;
		fireImageChanged();
	}
	
	public double getZoom()
	{
		return zoom;
	}
	
	public void setPaintmode(PaintMode paintmode)
	{
		this.paintmode = paintmode;
	}
	
	public void clearImage()
	{
		// Does not repaint; callers must call fireImageChanged to show the cleared image.
		image.getProcessor().setColor(Color.BLACK);
		image.getProcessor().fill();
	}
	
}
