/*
 * A plain JUnit test that Density's equals and hashCode treat their floats as Float.compare does,
 * so NaN equals NaN while 0 and -0 differ.
 */
package ui.density;

import static org.junit.Assert.*;

import org.junit.Test;

public class DensityTest {

    @Test
    public void comparesLikeFloatCompare() {
        assertEquals(new Density(Float.NaN, 1.5f), new Density(Float.NaN, 1.5f));
        assertEquals(new Density(2f, 1.5f).hashCode(), new Density(2f, 1.5f).hashCode());
        assertNotEquals(new Density(0f, 1f), new Density(-0f, 1f));
        assertNotEquals(new Density(2f, 1f), new Density(2f, 1.5f));
        assertEquals("DensityImpl(density=2.0, fontScale=1.5)", new Density(2f, 1.5f).toString());
    }
}
