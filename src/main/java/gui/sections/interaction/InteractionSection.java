package gui.sections.interaction;

import gui.GuiManager;
import gui.sections.Section;

/**
 * Basis der sechs Arbeitsschritte, die der InteractionSectionSwitch anzeigt.
 */
public abstract class InteractionSection extends Section
{

	private static final long serialVersionUID = -2608441658468785335L;

	/**
	 * Built by InteractionSectionSwitch.createSection, anew on every switch.
	 */
	public InteractionSection(GuiManager guiManager)
	{
		super(guiManager);
	}
}
