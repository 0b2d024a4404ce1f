package gui;

/**
 * Wird benachrichtigt, wenn der InteractionSectionSwitch von einem Arbeitsschritt zum nächsten
 * wechselt.
 */
public interface InteractionSectionListener
{
	/**
	 * @param from
	 *            der bisherige Schritt, -1 vor dem ersten Wechsel
	 * @param to
	 *            der neue Schritt
	 */
	public void sectionSwitched(int from, int to);
}
