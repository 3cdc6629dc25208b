package com.obnetia.spire.common.ui.beans;

import java.util.StringTokenizer;

import javax.swing.AbstractSpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * The <code>SSpinnerNumberModel</code> represents a combined model
 * of an integer model and a float model.
 */
public class SSpinnerNumberModel extends AbstractSpinnerModel
{
	private int current_value;
	private int min;
	private int max;
	private int step;
   
	/**
	 * {@link javax.swing.SpinnerNumberModel} object that holds the actual model.
	 */
	private SpinnerNumberModel current = null;
	
    
	/**
	 * Constructor.
	 * @param initialValue int
	 * @param min int
	 * @param max int
	 * @param step int
	 */
	public SSpinnerNumberModel(int initialValue, int min, int max, int step){
		// Every constructor builds exactly one inner model, and all public methods delegate to it,
		// so the spinner is either integer-valued or float-valued for its whole life.
		current = new IntegerModel(initialValue, min, max, step);
	}//End constructor.
	
	/**
	 * Constructor.
	 * @param initialValue Integer
	 * @param min Integer
	 * @param max Integer
	 * @param step Integer
	 */
	public SSpinnerNumberModel(Integer initialValue, Integer min, Integer max, Integer step){
		// A null argument falls back to a default: 0 for the value, the full int range for the
		// bounds, and 1 for the step.
		int i_v = 0;
		int min_v = 0;
		int max_v = 0;
		int step_v = 0;		
		if(initialValue == null){i_v = Integer.valueOf(0);}
		else i_v = initialValue.intValue();
		if(min == null){min_v = Integer.MIN_VALUE;}
		else min_v = min.intValue();
		if(max == null){max_v = Integer.MAX_VALUE;}
		else max_v = max.intValue();
		if(step == null){step_v = Integer.valueOf(1);}
		else step_v = step.intValue();		
		// The resolved bounds are passed through as they are, so min greater than max is accepted
		// here.
		current = new IntegerModel(i_v, min_v, max_v, step_v);
	}//End constructor.
	
	
	
	/**
	 * Constructor.
	 * @param initialValue Float
	 * @param min Float
	 * @param max Float
	 * @param step Float
	 */
	public SSpinnerNumberModel(Float initialValue, Float min, Float max, Float step){
		// Every argument must be non-null, because FloatModel unboxes all four of them.
		current = new FloatModel(initialValue, min, max, step);
	}//End constructor.	
	
	/**
	 * Defines the value for the model.
	 * @param value Object
	 */
    @SuppressWarnings("javadoc")
	public void setValue(Object value) {
		// The inner model may reject the value and leave its state unchanged, but listeners are
		// still notified afterwards.
		current.setValue(value);
		fireStateChanged();
    }
 
    /**
     * Returns the current value from the iterator.
     * @return Object
     */
    public Object getValue(){return current.getValue();}
    
    /**
     * Returns previous value in the sequence. If value is at the beginning of 
     * the sequence then return it.
     * @return Object
     */
    public Object getPreviousValue(){return current.getPreviousValue();}
    
    
    /**
     * Return next value in the sequence. If value is at the end of 
     * the sequence then return it.
     * @return Object
     */
    public Object getNextValue(){return current.getNextValue();}    

    /**
	 * Defines step size for the model.
	 * @param step Number
	 */
	public void setStepSize(Number step){
		current.setStepSize(step);
	}//End setStepSize

	
	/**
	 * Defines maximum for the model.
	 * @param cmp_max java.lang.Comparable
	 */
	public void setMaximum(Comparable cmp_max){
		current.setMaximum(cmp_max);
	}//End setMaximum
	
	/**
	 * Defines minimum for the model.
	 * @param cmp_min java.lang.Comparable
	 */	
	public void setMinimum(Comparable cmp_min){
		current.setMinimum(cmp_min);
	}//End setMinimum
	
	
	/**
	 * Returns step size value.
	 * @return java.lang.Number
	 */
	public Number getStepSize(){return current.getStepSize();}
	
	   /**
	    * Returns the current value as a Number.
	    */
       public Number getNumber() {return current.getNumber();}
    
	/**
	 * Returns maximum value.
	 * @return java.lang.Comparable
	 */
	public Comparable getMaximum(){return current.getMaximum();}
	
	/**
	 * Returns minimum value.
	 * @return java.lang.Comparable
	 */	
	public Comparable getMinimum(){return current.getMinimum();}	
 
	
	/**
	 * Model for integers
	 */
	private static class IntegerModel extends SpinnerNumberModel{
		
		/**
		 * Current value of the models
		 */
		private int current_value;
		
		/**
		 * Minimum value of the model
		 */
		private int min;
		
		/**
		 * Maximum value of the model
		 */
		private int max;
		
		/**
		 * Amount by which next and previous elements of a sequence differ.
		 */
		private int step;
		
		
		/**
		 * Constructor.
		 * @param initialValue int
		 * @param min int
		 * @param max int
		 * @param step int
		 */		
		public IntegerModel(int initialValue, int min, int max, int step){
			// The initial value is stored without being checked against min and max.
			current_value = initialValue;
			this.min = min;
			this.max = max;
			this.step = step;			
		}//End constructor
		
		
		/**
		 * Defines step size for the model.
		 * @param step Number
		 */
		public void setStepSize(Number step){
			this.step = step.intValue();
		}//End setStepSize
		
		/**
		 * Defines maximum for the model.
		 * @param cmp_max java.lang.Comparable
		 */
		public void setMaximum(Comparable cmp_max){
			if(cmp_max instanceof Number){
				max = ((Number)cmp_max).intValue();				
			}			
		}//End setMaximum
		
		/**
		 * Defines minimum for the model.
		 * @param cmp_min java.lang.Comparable
		 */		
		public void setMinimum(Comparable cmp_min){
			if(cmp_min instanceof Number){
				min = ((Number)cmp_min).intValue();				
			}			
		}//End setMinimum		
		
		/**
		 * Returns step size value.
		 * @return java.lang.Number
		 */
		public Number getStepSize(){return new Integer(step);}
		
       /**
        * Returns the current value as a Number.
        */
       public Number getNumber() {return new Integer(current_value);}
        
   
		/**
		 * Returns minimum value.
		 * @return java.lang.Comparable
		 */		
		public Comparable getMinimum(){return new Integer(min);}
		
		/**
		 * Returns maximum value.
		 * @return java.lang.Comparable
		 */		
		public Comparable getMaximum(){return new Integer(max);}
		
		/**
		 * Defines the value for the model.
		 * @param value Object
		 */
		public void setValue(Object value){
			// Only Integer, Long and numeric String values are accepted. Any other type, or a
			// value outside [min, max], is ignored silently.
			if(value instanceof Integer){
			  int tmp = ((Integer)value).intValue();
			  if(tmp < min || tmp > max){return;}
			  current_value = tmp;			  
			}
			else if(value instanceof Long){
			   // A Long beyond the int range wraps before the bounds check, so the range test sees
			   // the truncated value.
			   int tmp = ((Long)value).intValue();
			   if(tmp < min || tmp > max){return;}				
				current_value = tmp;				 
			}
			else if(value instanceof String){
				 try{
				   int tmp = Integer.parseInt(value.toString());
					if(tmp < min || tmp > max){return;}				
					current_value = tmp;
				 }
				 catch(Exception ex){return;}
			}			
		}//End setValue
		
	    /**
	     * Returns the current value from the sequence.
	     * @return Object
	     */
	    public Object getValue(){
	    	return new Integer(current_value);
	    }
	    
	    /**
	     * Returns previous value in the sequence. If value is at the beginning of 
	     * the sequence then return it.
	     * @return Object
	     */
	    public Object getPreviousValue(){
	    	// An exact match with min stops the step. If current_value is not a multiple of
	    	// step away from min, the step is clamped at min.
	    	if(current_value == min){
	    		return new Integer(current_value);
	    	}
	    	else{
	    		// This method changes the model's state as well as returning the result, so each
	    		// call moves the value by one step.
	    		current_value = (int)Math.max((long)current_value - step, min);
	    		return new Integer(current_value);
	    	}	    	
	    }//End getPreviousValue
	    
	    
	    /**
	     * Return next value in the sequence. If value is at the end of 
	     * the sequence then return it.
	     * @return Object
	     */
	    public Object getNextValue(){	    	
	    	// As in getPreviousValue, exact equality with max stops the step, and the value
	    	// is clamped at max.
	    	if(current_value == max){
	    		return new Integer(current_value);
	    	}
	    	else{
	    		current_value = (int)Math.min((long)current_value + step, max);
	    		return new Integer(current_value);
	    	}	    	
	    }//End getNextValue	    	   	    
		
		
	} //End class IntegerModel		
	
	/**
	 * Float model.
	 */
	private static class FloatModel extends SpinnerNumberModel{
		
		/**
		 * Current value for the model
		 */
		private float current_value;
		
		/**
		 * Minimum value for the model
		 */
		private float min;
		
		/**
		 * Maximum value for the model
		 */
		private float max;
		
		/**
		 * Step size for the model
		 */
		private float step;
		
		/**
		 * Number of digits after the decimal point in Float.toString(step). For example, a step of
		 * 0.25 gives 2, and a step of 1.0 gives 1.
		 */
		private int signs;
		
		/**
		 * Constructor.
		 * @param initialValue Float
		 * @param min Float
		 * @param max Float
		 * @param step Float
		 */
		public FloatModel(Float initialValue, Float min, Float max, Float step){
			current_value = initialValue.floatValue();
			this.min = min.floatValue();
			this.max = max.floatValue();
			this.step = step.floatValue();
			// Float.toString always contains a '.' for finite values, so two tokens exist. For a
			// step of 0.05 the text is "0.05", and the second token is "05".
			String tmp_str = Float.toString(this.step);
			StringTokenizer token = new StringTokenizer(tmp_str, ".");
			token.nextToken();
			String signed_val = token.nextToken();
			signs = signed_val.length();
		}//End constructor.
		
		/**
		 * Defines step size for the model.
		 * @param step Number
		 */
		public void setStepSize(Number step){
			this.step = step.floatValue();
			String tmp_str = Float.toString(this.step);
			StringTokenizer token = new StringTokenizer(tmp_str, ".");
			token.nextToken();
			String signed_val = token.nextToken();
			signs = signed_val.length();			
		}//End setStepSize
		
		/**
		 * Defines maximum for the model.
		 * @param cmp_max java.lang.Comparable
		 */
		public void setMaximum(Comparable cmp_max){
			if(cmp_max instanceof Number){
				max = ((Number)cmp_max).floatValue();				
			}			
		}//End setMaximum
		
		/**
		 * Defines minimum for the model.
		 * @param cmp_min java.lang.Comparable
		 */		
		public void setMinimum(Comparable cmp_min){
			if(cmp_min instanceof Number){
				min = ((Number)cmp_min).floatValue();				
			}			
		}//End setMinimum		
		
		/**
		 * Returns step size value.
		 * @return java.lang.Number
		 */
		public Number getStepSize(){return new Float(step);}
	       /**
        * Returns the current value as a Number.
        */
       public Number getNumber() {return new Float(current_value);}   
        
   
		/**
		 * Returns minimum value.
		 * @return java.lang.Comparable
		 */		
		public Comparable getMinimum(){return new Float(min);}
		
		/**
		 * Returns maximum value.
		 * @return java.lang.Comparable
		 */		
		public Comparable getMaximum(){return new Float(max);}
		
		/**
		 * Defines the value for the model.
		 * @param value Object
		 */
		public void setValue(Object value){
			// Values are snapped to a grid of 1/(1000*signs). With signs 2, the value 1.23456
			// becomes round(2469.12)/2000, which is 2469/2000 = 1.2345.
			if(value instanceof Float){
				
			  float tmp = ((Float)value).floatValue();
			  if(tmp < min || tmp > max){return;}
			  int int_tmp = Math.round(tmp * 1000 * signs);	
			  current_value = (float)int_tmp/(1000*signs);
			}
			else if(value instanceof Double){
			   // Double, String and Integer inputs follow the same bounds check and rounding as
			   // Float. Any other type is ignored.
			   float tmp = ((Double)value).floatValue();
				if(tmp < min || tmp > max){return;}				  
				int int_tmp = Math.round(tmp * 1000 * signs);
				current_value = (float)int_tmp/(1000*signs);		    
			}
			else if(value instanceof String){
				 try{
				   float tmp = Float.parseFloat(value.toString());
					if(tmp < min || tmp > max){return;}
					int int_tmp = Math.round(tmp * 1000 * signs);
					current_value = (float)int_tmp/(1000*signs);					
				 }
				 catch(Exception ex){return;}
			}
			else if(value instanceof Integer){
				float tmp = ((Integer)value).floatValue();
				if(tmp < min || tmp > max){return;}
				  int int_tmp = Math.round(tmp * 1000 * signs);
				  current_value = (float)int_tmp/(1000*signs);				  				
			}
		}//End setValue
		
	    /**
	     * Returns the current value from the sequence.
	     * @return Object
	     */
	    public Object getValue(){
	    	return new Float(current_value);
	    }
	    
	    /**
	     * Returns previous value in the sequence. If value is at the beginning of 
	     * the sequence then return it.
	     * @return Object
	     */
	    public Object getPreviousValue(){
	    	// After repeated additions of the step, current_value may never equal min exactly,
	    	// so the step is clamped at min.
	    	if(current_value == min){
	    		return new Float(current_value);
	    	}
	    	else{
	    		// This method changes the model's state; it does not just look ahead, and no
	    		// rounding is applied here.
	    		current_value = Math.max(current_value - step, min);
	    		return new Float(current_value);
	    	}	    	
	    }//End getPreviousValue
	    
	    
	    /**
	     * Return next value in the sequence. If value is at the end of 
	     * the sequence then return it.
	     * @return Object
	     */
	    public Object getNextValue(){	    	
	    	if(current_value == max){
	    		return new Float(current_value);
	    	}
	    	else{
	    		current_value = Math.min(current_value + step, max);
	    		return new Float(current_value);
	    	}	    	
	    }//End getNextValue	    	       
		
	}//End Class FloatModel	
	
}//End class SSpinnerNumberModel
