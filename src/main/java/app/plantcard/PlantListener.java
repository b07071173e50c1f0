package app.plantcard;

public interface PlantListener {
    /**
     * Passes no data; listeners learn only that a change happened.
     */
    void onPlantChanged();
}
