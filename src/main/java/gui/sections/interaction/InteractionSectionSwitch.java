package gui.sections.interaction;

import gui.GuiManager;
import gui.InteractionSectionListener;
import gui.sections.Section;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Zeigt den aktuellen Arbeitsschritt an und benachrichtigt die Listener bei jedem Wechsel. Ein
 * Schritt wird bei jedem Wechsel neu erzeugt, damit er das Arbeitsbild so zeigt, wie es gerade ist.
 */
public class InteractionSectionSwitch extends Section
{

	private static final long serialVersionUID = -4522532700318166407L;

	/**
	 * Anzahl der Schritte, in der Reihenfolge der TopicButtons
	 */
	private static final int SECTION_COUNT = 6;

	private List<InteractionSectionListener> listeners = new ArrayList<InteractionSectionListener>();

	/**
	 * Der aktuelle Schritt, -1 vor dem ersten Wechsel
	 */
	private int current = -1;

	public InteractionSectionSwitch(GuiManager guiManager)
	{
		super(guiManager);
		setLayout(new BorderLayout());
	}

	public void addInteractionSectionListener(InteractionSectionListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * number must be 0 to 5, or createSection throws IllegalArgumentException. Switching to the
	 * current step rebuilds it with the image as it is now.
	 */
	public void switchToSection(int number)
	{
		removeAll();
		add(createSection(number), BorderLayout.CENTER);
		revalidate();
		repaint();

		// current changes before the listeners run, so they see isFirstSection() and
		// isLastSection() for the new step.
		int from = current;
		current = number;
		for (InteractionSectionListener listener : listeners)
			listener.sectionSwitched(from, number);
	}

	private InteractionSection createSection(int number)
	{
		switch (number)
		{
			case 0:
				return new InfoPageSection(getGuiManager());
			case 1:
				return new ImageLoadSection(getGuiManager());
			case 2:
				return new PreProcessingSection(getGuiManager());
			case 3:
				return new ImageEditSection(getGuiManager());
			case 4:
				return new HoughAnimationSection(getGuiManager());
			case 5:
				return new HoughLinesSection(getGuiManager());
			default:
				throw new IllegalArgumentException("Kein Arbeitsschritt " + number);
		}
	}

	public void switchToNextSection()
	{
		if (!isLastSection())
			switchToSection(current + 1);
	}

	public void switchToPreviousSection()
	{
		if (!isFirstSection())
			switchToSection(current - 1);
	}

	public boolean isFirstSection()
	{
		// This is also true at -1, so going back does nothing before the first switch, while going
		// on from -1 shows step 0.
		return current <= 0;
	}

	public boolean isLastSection()
	{
		return current == SECTION_COUNT - 1;
	}
}
