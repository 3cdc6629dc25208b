/*
 * Opens a standalone window that shows a BeforeAfterPreviewPanel loaded with fixed job arguments,
 * beside a narrow column of three toggle buttons labelled N, H and G. The main method applies the
 * SUI look first and then builds and shows the frame. The constructor does all loading and layout.
 */
package test;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SToggleButton;
import com.obnetia.spire.jobprevieweditor.BeforeAfterPreviewPanel;
import com.obnetia.spire.jobprevieweditor.JobEditorDoc;
import com.obnetia.spire.jobprevieweditor.preview.util.CommonDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TestColorToolsPreview extends JFrame {

	private BeforeAfterPreviewPanel panel;

	public TestColorToolsPreview() {
		getContentPane().setLayout(new BorderLayout());
		// Set before the panel is constructed and initialised, so any check of this static flag
		// during those calls already sees it as true.
		JobEditorDoc.m_testMode = true;
		panel = new BeforeAfterPreviewPanel(this, 0);
		panel.init("Golfer2", new Integer(16), "D:\\Output\\Tiger_A4_editor_2107715432.jt", "Golfer", new Integer(15),
				new Integer(15));
		JPanel ctrlPanel = new JPanel();
		SToggleButton none = new SToggleButton();
		none.setText("N");
		SToggleButton hsl = new SToggleButton();
		hsl.setText("H");
		SToggleButton gradation = new SToggleButton();
		gradation.setText("G");

		// The group keeps at most one of the three toggles selected, and selecting N makes it the
		// starting choice.
		ButtonGroup grp = new ButtonGroup();
		grp.add(none);
		grp.add(hsl);
		grp.add(gradation);
		none.setSelected(true);
		none.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED)
					return;
			}
		});
		hsl.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED)
					return;
			}
		});
		gradation.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED)
					return;
			}

		});

		ctrlPanel.add(none);
		ctrlPanel.add(hsl);
		ctrlPanel.add(gradation);
		ctrlPanel.setBackground(CommonDefs.BASE_BACKGROUND);
		// A preferred width of 30 pixels keeps the WEST column narrow, and BorderLayout gives the
		// CENTER panel the rest of the 550-pixel-wide frame.
		ctrlPanel.setPreferredSize(new Dimension(30, 100));
		getContentPane().add(ctrlPanel, BorderLayout.WEST);
		getContentPane().add(panel, BorderLayout.CENTER);

	}

	public static void main(String args[]) {
		try {
			// A failure to apply the look is only printed, and the frame is still built with
			// whatever look is current.
			SUI.setUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
		TestColorToolsPreview app = new TestColorToolsPreview();
		app.setBounds(50, 50, 550, 500);
		app.show();
	}

}
