package appLogic;

/**
 * Etwas, das eine Simulation Schritt für Schritt voranbringt und zurücksetzt.
 */
public interface Simulatable
{
	/**
	 * Macht einen Schritt; nach dem letzten ändert ein Schritt nichts mehr.
	 */
	public void step();

	/**
	 * Kehrt zum Zustand vor dem ersten Schritt zurück.
	 */
	public void reset();
}
