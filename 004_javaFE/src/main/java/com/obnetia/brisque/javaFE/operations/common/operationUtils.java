/*
 * Static unit conversions for lengths, resolutions and colorant values, plus convertColorSystem,
 * which picks between the percent and system-value conversions from a pair of integer ids.
 */
package com.obnetia.brisque.javaFE.operations.common;

public class operationUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private operationUtils(){
    };

    //length conversion point = 72 dpi = inch
    public static double point2mm(double pointsValue){
        // Example: 36 points is 0.5 inch, which is 12.7 mm.
        return ((pointsValue/72)*25.4);
    }

    public static double point2inch(double pointsValue){
        return (pointsValue/72);
    }

    //resolution conversion 1 in = 25.4 mm
    public static double dpi2dpm(double dpiValue){
        // Example: 300 dpi gives about 11.81 dots per mm.
        return (dpiValue/25.4);
    }

    public static double dpm2dpi(double dpmValue){
        return (dpmValue*25.4);
    }

    //colorant percentage & system color values conversion
    public static double percent2system(double percentValue){
        return (percentValue * 2.55);// 0...100 -> 0...255
    }

    /**
     * Inverse of percent2system: 255 gives 100 and 51 gives 20.
     */
    public static double system2percent(double systemValue){
        return (systemValue * 100/255);
    }

    //from/to are color system ids: 5 and 9 use percent values, 6 uses system values
    public static double convertColorSystem(int from, int to, double value){
        // Any pair not handled below, including from == to, returns the value unchanged. For
        // example, (5, 6, 40) gives 102.0 and (6, 9, 51) gives 20.0.
        double newValue = value;
        switch (from) {
            case 5:
               case 9 :
                   switch (to){
                    case 6:
                        newValue = operationUtils.percent2system(value);
                        break;
                }
                break;
            case 6:
                switch (to){
                    case 5:
                   case 9 :
                        newValue = operationUtils.system2percent(value);
                        break;
                    }
            break;

        }
        return newValue;
    }


}
