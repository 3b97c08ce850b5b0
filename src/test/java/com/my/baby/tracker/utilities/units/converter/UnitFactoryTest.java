/*
 * Checks the weight, size and liquid factories that convert between stored metric values and the
 * unit the user picked, and format values with a unit suffix. With no choice made they show kg, g,
 * cm and ml unchanged; after UnitViewModel records pounds, inches and fluid ounces, load turns a
 * stored value into the chosen unit, save turns it back, and getString formats the converted
 * value.
 */
package com.my.baby.tracker.utilities.units.converter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.SizeUnit;
import com.my.baby.tracker.utilities.units.UnitViewModel;
import com.my.baby.tracker.utilities.units.WeightUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitFactoryTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void metricByDefaultStoredValuesShownUnchanged() {
        assertEquals("3.45 kg", new WeightFactory(mApp).getStringBig(3.45f));
        assertEquals("80 g", new WeightFactory(mApp).getStringSmall(80f));
        assertEquals("52.5 cm", new SizeFactory(mApp).getString(52.5f));
        assertEquals("120 ml", new LiquidFactory(mApp).getString(120f));
        assertEquals(120f, new LiquidFactory(mApp).save(120f), 0f);
    }

    @Test
    public void chosenUnitsConvertBothWaysInEveryFactory() {
        // The profile screen's choice is what every factory built later converts with.
        UnitViewModel units = new UnitViewModel(mApp);
        units.weightUnitChanged(WeightUnit.Pounds);
        units.sizeUnitChanged(SizeUnit.Inch);
        units.liquidUnitChanged(LiquidUnit.USfl);

        WeightFactory weight = new WeightFactory(mApp);
        // 1 kg is 2.2046 lb, and saveBig reverses it.
        assertEquals(2.2046f, weight.loadBig(1f), 1e-4f);
        assertEquals(1f, weight.saveBig(2.2046226f), 1e-5f);
        // The small weight turns 453.59237 g into 1 lb.
        assertEquals(1f, weight.loadSmall(453.59237f), 1e-5f);
        assertEquals(453.59237f, weight.saveSmall(1f), 1e-3f);
        assertEquals("7.72 lb", weight.getStringBig(3.5f));

        SizeFactory size = new SizeFactory(mApp);
        // 50.8 cm divided by 2.54 gives 20 in.
        assertEquals(20f, size.load(50.8f), 1e-4f);
        assertEquals(50.8f, size.save(20f), 1e-4f);
        assertEquals("20 in", size.getString(50.8f));

        LiquidFactory liquid = new LiquidFactory(mApp);
        // 4 US fluid ounces are 118.294118 ml.
        assertEquals(4f, liquid.load(118.294118f), 1e-4f);
        assertEquals(118.294118f, liquid.save(4f), 1e-3f);
        // The factory built before this change already saves with UK ounces, 28.4130625 ml each,
        // so the unit is read when converting, not when the factory is built.
        units.liquidUnitChanged(LiquidUnit.UKfl);
        assertEquals(28.4130625f, liquid.save(1f), 1e-4f);
        assertEquals(LiquidUnit.UKfl, new LiquidFactory(mApp).getUnit());
    }
}
