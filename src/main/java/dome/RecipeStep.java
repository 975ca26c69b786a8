package dome;

/**
 * One step of an API recipe: image and step text.
 */
public class RecipeStep {
    private String img;
    private String step;

    public String getImageUrl() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The step text is what setStep stored, read back as the description.
     */
    public String getDescription() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
