/*
 * Final fields copied from an OptionsParts, each cast to its declared type when constructed; a
 * part of the wrong type throws ClassCastException there, while a null part stays null.
 */
package app.navigation;

import app.options.OptionsParts;

public final class OptionsHolder {
    public final ModelStatus status;
    public final EditPlantItem modelOptions;
    public final Long startMillis;
    public final Long endMillis;
    public final EditPlantItem config;

    public OptionsHolder(OptionsParts optionsParts) {
        this.status = (ModelStatus) optionsParts.status;
        this.modelOptions = (EditPlantItem) optionsParts.modelOptions;
        this.startMillis = (Long) optionsParts.startMillis;
        this.endMillis = (Long) optionsParts.endMillis;
        this.config = (EditPlantItem) optionsParts.config;
    }
}
