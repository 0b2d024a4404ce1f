/*
 * Builds the animation view: an image-space and a Hough-space animation side by side, with a
 * control bar below. One Simulation owns both panels as Simulatables. The reset, pause, step and
 * play buttons call the matching Simulation method directly. The speed slider sends its value
 * scaled down by ten. The listeners read the simulation field only when they fire, so the
 * Simulation may be created after they are attached.
 */
package gui.sections.interaction;

import appLogic.Simulatable;
import appLogic.Simulation;

import gui.GuiManager;
import gui.ImageIconRegistry;
import gui.hough.HoughSpaceAnimation;
import gui.hough.ImagePanel;
import gui.hough.ImagePanelToolbarDecoration;
import gui.hough.ImageSpaceAnimation;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JSlider;

public class HoughAnimationSection extends InteractionSection
{

  private static final long serialVersionUID = 1297271033714913242L;
  private Simulation simulation;
  private ImagePanel imagespace;
  private ImagePanel houghspace;

  /**
   * Creates a new panel for animation.
   */
  public HoughAnimationSection(GuiManager guiManager)
  {
    super(guiManager);

    setLayout(new BorderLayout());

    // Both animations are built from the same ImagePlus that the GUI manager's toolkit holds, so
    // they work on one image.
    imagespace = new ImageSpaceAnimation(guiManager.getToolkit().getImagePlus());
    houghspace = new HoughSpaceAnimation(guiManager.getToolkit().getImagePlus());

    Panel imagePanel = new Panel(new GridLayout(1, 2));
    String workingPath = guiManager.getWorkingPath();
    imagePanel.add(new ImagePanelToolbarDecoration(imagespace, false, workingPath, true));
    imagePanel.add(new ImagePanelToolbarDecoration(houghspace, false, workingPath, false));

    // Two equal columns: the playback buttons flow on the left, and the labelled speed slider
    // fills the right.
    Panel controlPanel = new Panel(new GridLayout(1, 2));
    Panel leftControlPanel = new Panel(new FlowLayout());
    Panel rightControlPanel = new Panel(new BorderLayout());
    controlPanel.add(leftControlPanel);
    controlPanel.add(rightControlPanel);

    // buttons mit icons

    JButton resetButton = new JButton("", ImageIconRegistry.getInstance().getIcon("reset"));
    resetButton.setToolTipText("Zurücksetzen");
    resetButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        simulation.reset();

      }
    });

    JButton pauseButton = new JButton("", ImageIconRegistry.getInstance().getIcon("pause"));
    pauseButton.setToolTipText("Pause");
    pauseButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        simulation.pause();

      }
    });

    JButton stepButton = new JButton("", ImageIconRegistry.getInstance().getIcon("step"));
    stepButton.setToolTipText("Schritt vorwärts");
    stepButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        simulation.step();

      }
    });

    JButton playButton = new JButton("", ImageIconRegistry.getInstance().getIcon("play"));
    playButton.setToolTipText("Abspielen");
    playButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        simulation.play();

      }
    });

    // The range is 0 to 1000, and the listener divides by 10.0, so the simulation receives 0.0 to
    // 100.0 in steps of 0.1.
    JSlider speedSlider = new JSlider(JSlider.HORIZONTAL);
    speedSlider.setMinimum(0);
    speedSlider.setMaximum(1000);
    speedSlider.setValue(30);
    // Because this is a mouse-release listener rather than a change listener, values passed while
    // dragging are not sent; only the value at release reaches configure.
    speedSlider.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent e)
      {
        super.mouseReleased(e);
        JSlider slider = (JSlider) e.getSource();
        simulation.configure(slider.getValue() / 10.0);

      }

    });

    leftControlPanel.add(resetButton);
    leftControlPanel.add(pauseButton);
    leftControlPanel.add(stepButton);
    leftControlPanel.add(playButton);
    rightControlPanel.add(new Label("Geschwindigkeit"), BorderLayout.WEST);
    rightControlPanel.add(speedSlider, BorderLayout.CENTER);

    add(imagePanel, BorderLayout.CENTER);
    add(controlPanel, BorderLayout.SOUTH);

    List<Simulatable> simulatables = new ArrayList<Simulatable>();
    // These casts require that both animation panels implement Simulatable; otherwise construction
    // fails with a ClassCastException.
    simulatables.add((Simulatable) imagespace);
    simulatables.add((Simulatable) houghspace);
    simulation = new Simulation(simulatables);
    // Applies the slider's starting value before any user input, so 30 becomes a speed of 3.0 and
    // matches what the slider shows.
    simulation.configure(speedSlider.getValue() / 10.0);

  }

}
