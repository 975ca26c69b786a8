package dome;

/**
 * One step of a dish from the app's server: step label ("buzou"), method text ("zuofa") and image
 * path ("phonesPath").
 */
public class StepItem {
    private String step;
    private String method;
    private String imagePath;

    /**
     * The step label is the title and the method text is the description, so a step view can show
     * both.
     */
    public String getTitle() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getDescription() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getImageUrl() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
