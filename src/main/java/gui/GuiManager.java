/*
 * Builds the applet's Swing interface as four stacked sections and gives those sections shared
 * access to the applet, the image toolkit and a fixed size. Each section gets this manager in its
 * constructor and calls back into it. guiInit must run before switchToInteractionSection or
 * getInteractionSectionSwitch are used, because interactionSwitch stays null until then.
 */
package gui;

import appLogic.HoughTransApplet;

import gui.sections.Section;
import gui.sections.info.InfoSection;
import gui.sections.interaction.InteractionSectionSwitch;
import gui.sections.navigation.NavigationSection;
import gui.sections.topic.TopicSection;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.GridLayout;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import preprocessing.PreProcessingImageToolkit;

public class GuiManager
{
	private Applet applet;

	private int height = 800;
	private int width = 600;

	private PreProcessingImageToolkit toolkit;

	private Section sTopic;

	private InteractionSectionSwitch interactionSwitch;

	private Section sInfo;

	private Section sNavi;

	public GuiManager(Applet applet, PreProcessingImageToolkit toolkit)
	{
		this.applet = applet;
		this.toolkit = toolkit;
	}

	public InteractionSectionSwitch getInteractionSectionSwitch()
	{
		return interactionSwitch;
	}

	public void switchToInteractionSection(int number)
	{
		interactionSwitch.switchToSection(number);
		// Marks the applet's layout as invalid so the newly shown section is laid out again on the
		// next validation.
		applet.invalidate();
	}

	public int getAppletHeight()
	{
		return height;
	}

	public int getAppletWidth()
	{
		return width;
	}

	public PreProcessingImageToolkit getToolkit()
	{
		return toolkit;
	}

	public AppletContext getAppletContext()
	{

		return applet.getAppletContext();
	}

	public void showMessage(String message)
	{
		JOptionPane.showMessageDialog(applet, message);

	}

	public void guiInit()
	{

		try
		{
			// If the system look and feel cannot be set, a dialog is shown and setup continues
			// with the default style.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e)
		{
			JOptionPane.showMessageDialog(applet, "Could not change swing style.");
		}

		// Create The Layout Manager
		applet.setLayout(new MigLayout("", "[grow,fill]", "[60,fill,center]0[grow,fill,center]0[180,fill,center]0[16,fill,center]"));

		// Initiate and create Sections
		interactionSwitch = new InteractionSectionSwitch(this);
		sTopic = new TopicSection(this);
		// Replaces whatever layout TopicSection set with one row of six equal cells.
		sTopic.setLayout(new GridLayout(1, 6));
		sInfo = new InfoSection(this);
		sNavi = new NavigationSection(this);

		// Add Sections to Applet
		applet.add(sTopic, "grow,wrap");
		// The order of these adds matters, because MigLayout applies its row constraints in order:
		// 60 px topic, growing interaction area, 180 px info, 16 px navigation.
		applet.add(interactionSwitch, "grow,wrap");
		applet.add(sInfo, "grow,wrap");
		applet.add(sNavi, "grow,wrap");

		// Component 0 is sTopic, the first one added, so the applet's background matches the topic
		// bar.
		applet.setBackground(applet.getComponent(0).getBackground());

		// Shows the first interaction section as soon as setup is done.
		interactionSwitch.switchToSection(0);
	}

	public String getWorkingPath()
	{
		// Throws ClassCastException unless the applet passed to the constructor is a
		// HoughTransApplet.
		return ((HoughTransApplet) applet).getWorkingPath();
	}

	public InfoSection getInfoSection()
	{
		return (InfoSection) sInfo;
	}
}
