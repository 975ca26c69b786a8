package dome;

import java.io.Serializable;

/**
 * One ingredient line (name and amount); travels in the "dataList" / "zhi_code" extras.
 */
public class Ingredient implements Serializable {
    /**
     * Every field must stay Serializable for the class to travel in intent extras.
     */
    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns the same value as getAmount.
     */
    public String getDosage() {
        return amount;
    }
}
