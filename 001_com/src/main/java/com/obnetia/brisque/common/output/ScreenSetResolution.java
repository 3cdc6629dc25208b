/*
 * Finds the screen resolution that applies to a rip step of a job ticket. The instance overload
 * walks the ticket's steps to the first expose-type step after the psrip step with the given
 * instance. The StepInfo overload then reads that step's ScreenSet name from its parameter dialog,
 * asks the connector for the step's default device, and looks the set up in that device's screen
 * set list. 0.0 comes back when no expose step follows, when no device name is found, or, from the
 * instance overload, when an exception is caught.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.StepInfo;
import com.obnetia.brisque.common.output.data.config.DefaultDeviceData;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.screen.ScreenSetList;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;


public class ScreenSetResolution {

	/**
	 * Gets the screen set resolution from the screen manager.
	 * The resolution of the first expose step following the matching rip step is returned.
	 *
	 * @param	con			: BConnector	: connector.
	 * @param	jt			: BJobTicket	: .ajt file.
	 * @param	stepInst	: int			: Instance of the rip step.
	 *
	 * @returns	double		:	The resolution describing the microns or line width of the pixel
	 *							for the applied set of screens.
	 */
	public double getResolution(BConnector con, BJobTicket jt, int stepInst)  {

		double res = 0.0;

                try {

		//	Search for the first expose step after the rip step with the given instance.

		StepInfo[] stepsNames = jt.getNamesOfSteps();

		// Stays false until the psrip step with the requested instance is seen. From then on each
		// later step is tested as an expose step, so an expose step listed before that rip step is
		// ignored.
		boolean bFindExpose   = false;

		for( int i=0; i<stepsNames.length; i++ ) {

                        StepInfo stepInfo = stepsNames[i];

                        // Step names are matched exactly and case-sensitively.
                        if((stepInfo.getStepName()).compareTo("psrip") == 0) {
                                if(stepInfo.getStepInstance() == stepInst) {
                                        if(!bFindExpose) {
                                                bFindExpose = true;
				}
			}
		}
                        if(bFindExpose) {
                                if(isExpose(stepInfo.getStepName())) {
                                        // Only the first expose-type step after the rip step is
                                        // used, and the break ends the scan there. For example,
                                        // steps psrip#1, psrip#2, expose, plateExp with stepInst 2
                                        // give the resolution of the expose step.
                                        res = getResolution(con, jt, stepInfo);
                                        break;
			}
		}
                }

		} catch(Exception ex) {
			// Any exception, including one thrown by the StepInfo overload, is only logged. The
			// method then returns 0.0, because res is never assigned before the throw.
			BLog log = new BLog(this);
			log.error("Exception: getResolution " + ex.getMessage());
		}

		System.out.println("DEBUG: RES FROM EXPOSE " + res);

                return res;
	}


	public double getResolution(BConnector con, BJobTicket jt, StepInfo exposeStep) {

		double res = 0.0;

	//	Move to the step

		boolean bStatus = jt.setToStep(exposeStep.getStepName(), exposeStep.getStepInstance());

        String dlgName = getExposeDlgName(exposeStep.getStepName());

		bStatus = jt.setToChild("PrmSet", dlgName, false);

		String scrSetName = jt.getAttrHandler().getText("ScreenSet", false);

		String devName = getDeviceName(con, exposeStep.getStepName());

		// Without a device there is no screen set list to search, so 0.0 is returned.
		if(devName == null) return res;

		ScreenManager scrMang = new ScreenManager(con, devName, true);

		ScreenSetList scrList = scrMang.getScreenSetList( devName );

                res = scrList.getResolution(scrSetName);

                return res;
	}


        /**
         * Screen2Go, expose and plateExp are the only step names treated as expose steps.
         */
        private boolean isExpose(String step) {
                if ( (step.compareTo("Screen2Go") == 0) ||
                     (step.compareTo("expose") == 0)    || (step.compareTo("plateExp") == 0) )
                        return true;
                else
                        return false;
        }


        private String getDeviceName(BConnector con, String step) {

                return getDefaultDeviceName(con, step);

        }


        private String getDefaultDeviceName(BConnector con, String step) {

		String devName = null;

                DefaultDeviceData deviceData = new DefaultDeviceData(step);

                try {

                         System.out.println("---------------Device connector.execute---------------------------");

                        // The connector returns the filled request object. A result of another
                        // type fails the cast and is handled by the generic catch below.
                        deviceData = (DefaultDeviceData)con.execute(deviceData, "Exp");
                        devName = deviceData.getDefaultDevice();

                } 			
                catch(ConnectorException ce) {
                        // Any failure leaves devName null, which makes the caller return 0.0.
                        ce.printStackTrace();
                        BLog log = new BLog(this);
			log.error("ConnectorException" + ce.getMessage());
                }
                catch(Exception e) {
			BLog log = new BLog(this);
                        log.error("Exception: " + e.getMessage());
                           e.printStackTrace();
                }

		return devName;
	}


        private String getExposeDlgName(String step)
        {
                // Only the step named expose uses the Expose dialog; Screen2Go, plateExp and any
                // other name map to PltCtp.
                if(step.compareTo("expose") == 0)
                        return "Expose";
                else
                        return "PltCtp";
        }
}
