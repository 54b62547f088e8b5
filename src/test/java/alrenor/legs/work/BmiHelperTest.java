/*
 * Checks calculateBMI for metric, pound-and-feet and feet-plus-inch inputs, and the band edges of
 * getBMIClassification, where each boundary value belongs to the higher band.
 */
package alrenor.legs.work;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The BMI from Kg/Lb and Cm/Feet(+inches), and the class bands the screens colour. */
public class BmiHelperTest {
    private final BmiHelper bh = new BmiHelper();

    @Test
    public void bmiFromEveryUnit() {
        assertEquals(24.69f, bh.calculateBMI(80, "Kg", 180, 0, "Cm"), 0);
        // 200 lb is 90.718 kg and 5 ft is 1.524 m, so 90.718 / 2.3226 = 39.06.
        assertEquals(39.06f, bh.calculateBMI(200, "Lb", 5, 0, "Feet"), 0);
        // 5 ft 11 in is 180.34 cm, so 80 / 3.2523 = 24.598, which rounds to 24.6.
        assertEquals(24.6f, bh.calculateBMI(80, "Kg", 5, 11, "Feet"), 0);
    }

    @Test
    public void classBandEdges() {
        assertEquals("Underweight", bh.getBMIClassification(18.49f));
        assertEquals("Normal", bh.getBMIClassification(18.5f));
        assertEquals("Normal", bh.getBMIClassification(24.99f));
        assertEquals("Overweight", bh.getBMIClassification(25f));
        assertEquals("Overweight", bh.getBMIClassification(29.99f));
        assertEquals("Obese", bh.getBMIClassification(30f));
    }
}
