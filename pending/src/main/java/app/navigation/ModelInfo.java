/*
 * Final fields copied from a ModelInfoParts, each cast to its declared type at construction, so a
 * part of the wrong type fails with ClassCastException there while a null part simply stays null.
 */
package app.navigation;

import app.models.ModelInfoParts;

public final class ModelInfo {
    public final Long timeMillis;
    public final ModelType type;
    public final Boolean isStart;
    public final Boolean isEnd;
    public final Boolean isSuccess;
    public final EditPlantItem config;

    public ModelInfo(ModelInfoParts modelInfoParts) {
        this.timeMillis = (Long) modelInfoParts.timeMillis;
        this.type = (ModelType) modelInfoParts.type;
        this.isStart = (Boolean) modelInfoParts.isStart;
        this.isEnd = (Boolean) modelInfoParts.isEnd;
        this.isSuccess = (Boolean) modelInfoParts.isSuccess;
        this.config = (EditPlantItem) modelInfoParts.config;
    }
}
