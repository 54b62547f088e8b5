/*
 * Converts pound and feet-plus-inch inputs to kilograms and metres, computes the BMI rounded to
 * two decimals, and maps it to one of four bands.
 */
package alrenor.legs.work;

/** Computes the BMI and names its class. */
public class BmiHelper {

    public float calculateBMI(double weight, String weightUnit, double height, double heightInch, String heightUnit) {
        double kg = weightUnit.equals("Lb") ? weight * 0.45359237 : weight;
        double cm = heightUnit.equals("Feet") ? (height * 12 + heightInch) * 2.54 : height;
        double m = cm / 100;
        // Rounds to hundredths: 80 kg at 1.80 m gives 24.691, then 2469, then 24.69.
        return Math.round(kg / (m * m) * 100) / 100f;
    }

    public String getBMIClassification(float bmi) {
        if (bmi < 18.5) {
            return "Underweight";
        } else if (bmi < 25) {
            return "Normal";
        } else if (bmi < 30) {
            return "Overweight";
        }
        return "Obese";
    }
}
