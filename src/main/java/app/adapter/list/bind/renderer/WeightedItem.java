package app.adapter.list.bind.renderer;

// An item ranked by its weight.
public class WeightedItem {
    public int weight;

    public final int getWeight() {
        return weight;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }
}
