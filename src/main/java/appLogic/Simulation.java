package appLogic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.Timer;

/**
 * Bringt mehrere Simulatables gemeinsam voran, einzeln oder im Takt der eingestellten
 * Geschwindigkeit.
 */
public class Simulation
{
	private List<Simulatable> simulatables;
	private Timer timer;

	public Simulation(List<Simulatable> simulatables)
	{
		this.simulatables = simulatables;
		timer = new Timer(1000, new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				step();
			}
		});
	}

	/**
	 * @param speed
	 *            Schritte pro Sekunde; bei 0 ruht die Simulation
	 */
	public void configure(double speed)
	{
		// Delay in milliseconds: speed 2 gives 500. Speed 0 gives 1000 / 0.0 = Infinity, which the
		// int cast turns into Integer.MAX_VALUE, so the timer practically never fires.
		timer.setDelay((int) (1000 / speed));
		// play() then also waits one full period before the first tick, instead of the 1000 ms set
		// in the constructor.
		timer.setInitialDelay(timer.getDelay());
	}

	public void play()
	{
		timer.start();
	}

	public void pause()
	{
		timer.stop();
	}

	public void step()
	{
		for (Simulatable simulatable : simulatables)
			simulatable.step();
	}

	public void reset()
	{
		// The timer stops first, so no tick steps the simulatables while they are being reset.
		pause();
		for (Simulatable simulatable : simulatables)
			simulatable.reset();
	}
}
