/*
 * Text field for a number kept between a lower and an upper bound, parsed and shown through a
 * NumberFormatter built from a DecimalFormat pattern. Every constructor reaches one of the two
 * four-argument ones, which install the formatter, store the bounds, show the lower bound first
 * and add listeners: focus gain and mouse release select all text, while Enter and Tab commit the
 * edit. A failed commit is undone by cancelEdit, which redisplays the last committed value.
 * setCommitAfterKey optionally commits on each document change, and setRange replaces the
 * formatter later.
 */
package com.obnetia.spire.common.ui.beans;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class SNumericField extends JFormattedTextField
{
	/**
	 * Bounds reported by getMinRange and getMaxRange; every constructor and setRange overwrite
	 * these defaults, and isNumeric reads minValue to decide whether a repeated minus sign is
	 * rejected.
	 */
	private float minValue = Integer.MIN_VALUE;
	private float maxValue = Integer.MAX_VALUE;
	private static Class typeClass;
  private boolean commitAfterKey=false;
  /**
   * Created on first use by getKeyCommitDocumentListener, so adding and removing refer to the same
   * instance.
   */
  private KeyCommitDocumentListener keyCommitDocumentListener;
  
  /**
   * Accepts the whole finite float range, negative values included.
   */
  public SNumericField()	{
		this(-Float.MAX_VALUE, Float.MAX_VALUE, Float.class);
	}

	public SNumericField(int min, int max)
	{
		this(min, max, Integer.class);
	}

	public SNumericField(float min, float max)
	{
		this(min, max, Float.class);
	}

	public SNumericField(float min, float max, Class type, String format)
	{
		super(getFormat(min, max, type, format));
		minValue = min;
		maxValue = max;
		typeClass = type;
		// Starts at the lower bound; with the default float pattern SNumericField(0f, 100f) shows
		// '0.00'.
		setValue(new Float(min));
		addFocusListener(
			new FocusAdapter()
			{
				@Override
				public void focusGained(FocusEvent fe)
				{
					// Deferred with invokeLater so the selection is made after the current focus
					// event has been fully handled.
					SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								((JTextField) fe.getSource()).selectAll();
							}
						}
					);
				}
			}
		);

		addMouseListener(
			new MouseAdapter()
			{
				@Override
				public void mouseReleased(MouseEvent me)
				{
					SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								((JTextField) me.getSource()).selectAll();
							}
						}
					);
				}
			}
		);

    addKeyListener(
      new KeyAdapter()
      {
        @Override
        public void keyPressed(final KeyEvent me)
        {
          // Enter first reverts text that isNumeric rejects, so commitEdit below sees the restored
          // text.
          if (me.getKeyCode() == KeyEvent.VK_ENTER) {
            checkValid();
          }

          try {
            if (me.getKeyCode() == KeyEvent.VK_ENTER || me.getKeyCode() == KeyEvent.VK_TAB) {
              // A ParseException, such as one from text outside the formatter's minimum and
              // maximum, is handled by cancelEdit; any other exception is only printed.
              commitEdit();
            }
          }catch (final java.text.ParseException e) {
            cancelEdit();
          }catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
	}

  private KeyCommitDocumentListener getKeyCommitDocumentListener(){
    if (keyCommitDocumentListener==null){
      keyCommitDocumentListener = new KeyCommitDocumentListener();
    }
    return keyCommitDocumentListener;
  }
  /**
   * Tells whether every document change is committed immediately.
   * @return true if committing after each key is enabled
   * @see javax.swing.event.DocumentListener
   */
  public boolean isCommitAfterKey() {
    return commitAfterKey;
  }
  /**
   * Enables or disables committing after every document change. Warning: will mask
   * all ParseExceptions by cancelling the edit.
   * @see javax.swing.event.DocumentListener
   * @param commitAfterKey
   *          boolean flag
   */
  public void setCommitAfterKey(boolean commitAfterKey) {
    this.commitAfterKey = commitAfterKey;
    if (this.commitAfterKey){
      if (getKeyCommitDocumentListener()!=null){
        // Removing before adding keeps a repeated setCommitAfterKey(true) from registering the
        // listener twice, which would commit twice per change.
        getDocument().removeDocumentListener(getKeyCommitDocumentListener());
        getDocument().addDocumentListener(getKeyCommitDocumentListener());
      }
    }else{
      getDocument().removeDocumentListener(keyCommitDocumentListener);
    }
  }
  /**
   * Commits on every insertion, removal or attribute change of the document; text that does not
   * parse falls back to cancelEdit.
   */
  class KeyCommitDocumentListener implements DocumentListener{
    public void insertUpdate(DocumentEvent e) {
      try {
        commitEdit();
      }catch (final java.text.ParseException ex) {
        cancelEdit();
      }
    }
    public void removeUpdate(DocumentEvent e) {
      try {
        commitEdit();
      }catch (final java.text.ParseException ex) {
        cancelEdit();
      }
    }
    public void changedUpdate(DocumentEvent e) {
      try {
        commitEdit();
      }catch (final java.text.ParseException ex) {
        cancelEdit();
      }
    }
  }
 
	/**
	 * Same setup as the float constructor, but the first value is an Integer and the field is made
	 * focusable; getFormat still sets Float as value class, so committed values come back as
	 * Float.
	 */
	public SNumericField(int min, int max, Class type, String format)
	{
		super(getFormat(min, max, type, format));
		minValue = min;
		maxValue = max;
		typeClass = type;
		setValue(new Integer(min));
		setFocusable(true);
		addFocusListener(
			new FocusAdapter()
			{
				@Override
				public void focusGained(FocusEvent fe)
				{
					SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								((JTextField) fe.getSource()).selectAll();
							}
						}
					);
				}
			}
		);

		addMouseListener(
			new MouseAdapter()
			{
				@Override
				public void mouseReleased(MouseEvent me)
				{
					SwingUtilities.invokeLater(
						new Runnable()
						{
							public void run()
							{
								((JTextField) me.getSource()).selectAll();
							}
						}
					);
				}
			}
		);

    addKeyListener(
      new KeyAdapter()
      {
        @Override
        public void keyPressed(final KeyEvent me)
        {
          if (me.getKeyCode() == KeyEvent.VK_ENTER) {
            checkValid();
          }

          try {
            if (me.getKeyCode() == KeyEvent.VK_ENTER || me.getKeyCode() == KeyEvent.VK_TAB) {
              commitEdit();
            }
          }catch (final java.text.ParseException e) {
            cancelEdit();
          }catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
	}

	/**
	 * Text that fails isNumeric is replaced by the formatted committed value; numeric text is left
	 * for commitEdit.
	 */
	public void checkValid()
	{
		if ( !isNumeric(getText()))
		cancelEdit();
	}

	/**
	 * Redisplays the committed value by setting it again, which reformats the text and drops typed
	 * characters, e.g. a value of 5.0 becomes '5.00' under the float pattern. Does nothing when
	 * the value is null or its toString fails isNumeric; exceptions are swallowed.
	 */
	public void cancelEdit()
	{
		try
		{
			if ( getValue() != null && isNumeric(getValue().toString()))
			setValue(getValue());
		} catch (Exception e)
		{}
	}

	public SNumericField(float min, float max, Class type)
	{
		this(min, max, type, getDefaultFormat(type));
	}

	public SNumericField(int min, int max, Class type)
	{
		this(min, max, type, getDefaultFormat(type));
	}

	/**
	 * Integer gets '###;-###' with no decimals; Float and any other class get two fixed decimals,
	 * e.g. 3.456 shows as '3.46'.
	 */
	private static String getDefaultFormat(Class type)
	{
		if (type.equals(Float.class))
			return "###0.00;-###0.00";
		else if (type.equals(Integer.class))
			return "###;-###";
		else
			return "###0.00;-###0.00";
	}

	private static NumberFormatter getFormat(float min, float max, Class type, String format)
  {
    return getFormat(min,max,type,format,false);
  }
  
	/**
	 * valueCategory goes to setAllowsInvalid: false rejects edits whose text cannot become a
	 * value, true lets such text stay until commit. Bounds are boxed as Float whatever the type
	 * argument.
	 */
	private static NumberFormatter getFormat(float min, float max, Class type, String format, boolean valueCategory)
	{
		DecimalFormat f = new DecimalFormat(format);
		NumberFormatter formatter = new NumberFormatter(f);
		formatter.setAllowsInvalid(valueCategory);
		formatter.setValueClass(Float.class);
		formatter.setMaximum(new Float(max));
		formatter.setMinimum(new Float(min));
		return formatter;
	}

	/**
	 * Reads the text, not the committed value; empty text is written back as '0' and yields 0. The
	 * text must be a plain integer, as new Integer throws NumberFormatException for '5.00'.
	 */
	public int getIntValue()
	{
		String s = getText().trim();
		if (s.equals("")) {
			super.setText("0");
			s = "0";
		}
		return new Integer(s).intValue();
	}

	public double getDoubleValue()
	{
		String s = getText().trim();
		if (s.equals("")) {
			super.setText("0");
			s = "0";
		}
		return new Double(s).doubleValue();
	}

	public float getFloatValue()
	{
		String s = getText().trim();
		if (s.equals("")) {
			super.setText("0");
			s = "0";
		}
		return new Float(s).floatValue();
	}

	/**
	 * Stores the bounds and installs a new formatter factory without changing the current value;
	 * value_category is passed on as allowsInvalid.
	 */
	public void setRange(int min, int max, boolean value_category)
	{
		minValue = min;
		maxValue = max;
		AbstractFormatter formatter = getFormat(min, max, Integer.class, getDefaultFormat(Integer.class), value_category);
		setFormatterFactory((new DefaultFormatterFactory(formatter)));
	}

	public void setRange(float min, float max, boolean value_category)
	{
		minValue = min;
		maxValue = max;
		AbstractFormatter formatter = getFormat(min, max, Integer.class, getDefaultFormat(Integer.class), value_category);
		setFormatterFactory((new DefaultFormatterFactory(formatter)));
	}

	public void setRange(int min, int max)
	{
		setRange(min, max, false);
	}

	public void setRange(float min, float max)
	{
		setRange(min, max, false);
	}

	public float getMinRange()
	{
		return minValue;
	}

	public float getMaxRange()
	{
		return maxValue;
	}

	/**
	 * Checks characters only against digits, '.' and '-'. A '-' after the first '.' is rejected,
	 * and when minValue is negative so is a second '-'. The empty string passes, and so does
	 * '1.2.3', since dots are not counted.
	 */
	public boolean isNumeric(String s)
	{
		String  numeric = "0123456789.-";
		int lastIndex = s.indexOf(".");
		if (lastIndex != -1 && s.indexOf("-", lastIndex) != -1)
			return false;
		if (minValue < 0)
		{
			numeric = numeric + "-";
			lastIndex = s.indexOf("-");
			if (s.indexOf("-", lastIndex + 1) != -1)
				return false;
		}
		boolean valid = true;
		for (int i = 0; i < s.length() && valid; i++)
		{
			char c = s.charAt(i);
			if (numeric.indexOf(c) == -1)
				valid = false;
			else
				valid = true;
		}
		return valid;
	}
}
