/*
 * A frame for trying out an AdminPage through the GuiFeature interface. The constructor lays out
 * the controls, places the feature in a red panel, and registers a listener that writes each
 * property change to a label. Three buttons call clearView, getTitle and setFocusNonValidItem on
 * the current feature. Each button first checks that the feature exists, because initTest does not
 * run if jbInit throws.
 */
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.jobprogrammingapp.GuiFeature;
import com.obnetia.spire.jobprogrammingapp.PropertyChangedEvent;
import com.obnetia.spire.jobprogrammingapp.PropertyChangedListener;
import com.obnetia.spire.jobprogrammingapp.feature.c2d.AdminPage;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

public class TestFeatureFrame extends JFrame
{
  JPanel jPanel1 = new JPanel();
  JButton clearjButton = new JButton();
  JButton titlejButton = new JButton();
  JButton focusjButton = new JButton();
  GuiFeature m_currentFeature = null;
  JLabel jLabel1 = new JLabel();
  JLabel titlejLabel = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  SComboBox sComboBox1 = new SComboBox();

  public TestFeatureFrame()
  {
    try
    {
      jbInit();
      // Must follow jbInit, which gives jPanel1 its null layout; otherwise the feature's
      // setLocation would be overridden by a layout manager.
      initTest();
    }

    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Main method
  public static void main(String[] args)
  {
    try
    {
      SUI.setUI();
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }

    catch(Exception e)
    {
      e.printStackTrace();
    }

    TestFeatureFrame testFeatureFrame = new TestFeatureFrame();

    testFeatureFrame.setVisible(true);
  }

  public void initTest()
  {
    m_currentFeature = new AdminPage();
    // Because jPanel1 has a null layout, this position is honored as set.
    m_currentFeature.setLocation(20, 20);
    jPanel1.add(m_currentFeature, null);

    // Each property change shows its data's toString in jLabel1.
    m_currentFeature.addPropertyChangedListener(new PropertyChangedListener()
    {
      public void featurePropertyChanged(PropertyChangedEvent e)
      {
        String value = e.getChangedData().toString();
        jLabel1.setText("PropertyChangedEvent " + value);

        // Alternates the label color on each event: blue on the first, since the label's initial
        // color isn't blue, then magenta, then blue again. Two events carrying the same text
        // therefore still look different.
        if (jLabel1.getForeground().equals(Color.blue))
        {
          jLabel1.setForeground(Color.MAGENTA);
        }

        else
        {
          jLabel1.setForeground(Color.blue);
        }
      }
    });
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    this.setBounds(new Rectangle(0, 0, 800, 600));
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Null layout, so every component below is placed by its setBounds call.
    this.getContentPane().setLayout(null);
    jPanel1.setBackground(Color.red);
    // The 350-pixel height ends above the buttons at y 400, so the feature area and the controls
    // don't overlap.
    jPanel1.setBounds(new Rectangle(20, 20, 800, 350));
    jPanel1.setLayout(null);
    clearjButton.setBounds(new Rectangle(20, 400, 120, 30));
    clearjButton.setText("Clear view");
    clearjButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { clearjButton_actionPerformed(e); } });
    titlejButton.setBounds(new Rectangle(20, 440, 120, 30));
    titlejButton.setText("getTitle");
    titlejButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { titlejButton_actionPerformed(e); } });
    focusjButton.setBounds(new Rectangle(20, 480, 120, 30));
    focusjButton.setText("Focus");
    focusjButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { focusjButton_actionPerformed(e); } });
    jLabel1.setText("");
    jLabel1.setBounds(new Rectangle(150, 400, 600, 30));
    titlejLabel.setText("");
    titlejLabel.setBounds(new Rectangle(150, 440, 350, 30));
    jRadioButton1.setFont(new Font("Dialog", Font.PLAIN, 11));
    jRadioButton1.setText("FullColorRadioButton");
    jRadioButton1.setBounds(new Rectangle(150, 500, 100, 25));
    sComboBox1.setBounds(new Rectangle(282, 474, 175, 26));
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(clearjButton, null);
    this.getContentPane().add(titlejButton, null);
    this.getContentPane().add(focusjButton, null);
    this.getContentPane().add(jLabel1, null);
    this.getContentPane().add(titlejLabel, null);
    this.getContentPane().add(jRadioButton1, null);
    this.getContentPane().add(sComboBox1, null);
  }

  void clearjButton_actionPerformed(ActionEvent e)
  {
    // m_currentFeature is null if construction failed before or inside initTest; the click then
    // does nothing.
    if (m_currentFeature != null)
    {
      m_currentFeature.clearView();
    }
  }

  void titlejButton_actionPerformed(ActionEvent e)
  {
    if (m_currentFeature != null)
    {
      // Shown as returned. A null title sets empty label text.
      String title = m_currentFeature.getTitle();
      titlejLabel.setText(title);
    }
  }

  void focusjButton_actionPerformed(ActionEvent e)
  {
    if (m_currentFeature != null)
    {
      m_currentFeature.setFocusNonValidItem();
    }
  }
}
