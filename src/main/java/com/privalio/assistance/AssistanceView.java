/*
 * Contract the assistance presenter drives: showing bike and insurance, calling roadside
 * assistance.
 */
package com.privalio.assistance;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Insurance;

public interface AssistanceView {
    void callRoadsideAssistance();

    void showBike(Bike bike);

    void showInsurance(Insurance insurance);
}
