package com.privalio.bike.dashboard;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The Bike tab shows the selected bike and its dealer, battery, connectivity and insurance cards. */
@RunWith(AppTestRunner.class)
public class BikeTabStatusTest {
    @Test
    public void bikeTabShowsTheBikeAndItsCards() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        String screen = BikeTab.screen(dashboard);
        for (String expected : new String[]{"Rita's bike", "Centrum Fietsen", "Your dealer", "Battery", "Connectivity", "Insured"}) {
            assertTrue(expected + " in " + screen, screen.contains(expected));
        }
    }
}
