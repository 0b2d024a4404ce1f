/*
 * Starts the real frame through its main method and finds the applet in the component tree. It
 * then clicks topic buttons and the back and next navigation in a fixed order. After each click,
 * check verifies four things: the shown section class, that only its topic is bold, the visibility
 * and loaded page of the help view, and which navigation buttons are enabled.
 */
package appLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gui.sections.info.InfoSection;
import gui.sections.interaction.HoughAnimationSection;
import gui.sections.interaction.HoughLinesSection;
import gui.sections.interaction.ImageEditSection;
import gui.sections.interaction.ImageLoadSection;
import gui.sections.interaction.InfoPageSection;
import gui.sections.interaction.InteractionSectionSwitch;
import gui.sections.interaction.PreProcessingSection;
import gui.sections.topic.TopicButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HoughTransFrameTest
{
	/**
	 * The expected section class for each step index, in the order createSection maps numbers to
	 * sections.
	 */
	private static final Class<?>[] STEPS = { InfoPageSection.class, ImageLoadSection.class,
			PreProcessingSection.class, ImageEditSection.class, HoughAnimationSection.class,
			HoughLinesSection.class };

	private Container applet;

	@Test
	public void topicsAndNavigationSwitchSteps() throws Exception
	{
		HoughTransFrame.main(new String[0]);
		Frame frame = null;
		// main returns once the frame is shown, so the test finds the frame among all open frames
		// by its title.
		for (Frame f : Frame.getFrames())
			if ("Hough Transformation".equals(f.getTitle()))
				frame = f;
		applet = (Container) find(frame, HoughTransApplet.class).get(0);

		List<Component> topics = find(applet, TopicButton.class);
		JButton back = button("Zurück");
		JButton next = button("Weiter");

		check(0);
		// Topics are clicked out of order, including a jump back to step 0, so each step is
		// reached directly.
		for (int i : new int[] { 3, 5, 0, 1, 2, 4 })
		{
			click(topics.get(i));
			check(i);
		}
		// The last topic clicked was step 4, so back leads to 3; next then walks to 4 and 5.
		click(back);
		check(3);
		for (int i = 4; i <= 5; i++)
		{
			click(next);
			check(i);
		}
		frame.dispose();
	}

	/**
	 * Step i is shown, its topic marked, its help page shown below (none on step 0) and the
	 * navigation buttons enabled where a step lies beyond.
	 */
	private void check(int i) throws InterruptedException
	{
		Component section = ((Container) find(applet, InteractionSectionSwitch.class).get(0))
				.getComponent(0);
		assertSame(STEPS[i], section.getClass());
		List<Component> topics = find(applet, TopicButton.class);
		for (int t = 0; t < topics.size(); t++)
			assertEquals(t == i, topics.get(t).getFont().isBold());

		InfoSection info = (InfoSection) find(applet, InfoSection.class).get(0);
		assertEquals(i != 0, info.isVisible());
		// On step 0 the info section is hidden and the page sits inside the InfoPageSection
		// itself; on other steps it sits in the InfoSection.
		Container pageHolder = i == 0 ? (Container) section : info;
		JEditorPane page = (JEditorPane) find(pageHolder, JEditorPane.class).get(0);
		// the page loads in the background
		for (int wait = 0; wait < 50 && !String.valueOf(page.getPage()).equals(info.getDocumentList().get(i)); wait++)
			Thread.sleep(100);
		// If the page has not arrived within 50 polls of 100 ms, about five seconds, this fails
		// with the last page seen.
		assertEquals(info.getDocumentList().get(i), String.valueOf(page.getPage()));

		// Back is enabled on every step but the first, and next on every step but the last.
		assertEquals(i > 0, button("Zurück").isEnabled());
		assertEquals(i < 5, button("Weiter").isEnabled());
	}

	private JButton button(String text)
	{
		for (Component c : find(applet, JButton.class))
			if (text.equals(((JButton) c).getText()))
				return (JButton) c;
		return null;
	}

	private static void click(final Component button) throws Exception
	{
		// invokeAndWait runs doClick on the event dispatch thread and blocks until it finishes, so
		// check sees the switched section.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				((AbstractButton) button).doClick();
			}
		});
	}

	/**
	 * Searches the whole component tree depth first and returns matches parent before child. A
	 * matching Container is both added and searched.
	 */
	private static List<Component> find(Container parent, Class<?> type)
	{
		List<Component> found = new ArrayList<Component>();
		for (Component c : parent.getComponents())
		{
			if (type.isInstance(c))
				found.add(c);
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}
}
