/*
 * Collects one recipe's fields for a detail screen. Several setters write one field under
 * different names (setFeature and setSummary, setMainIngredients and setIngredients, setImg and
 * setCover), and several getters read one field (getImageUrl and getImagePath, getMainIngredients
 * and getMainMaterial). Filling it from different sources therefore ends in the same slots.
 */
package dome;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of one recipe or dish: filled by RecipeDetailHandler (API recipe, steps are RecipeStep)
 * and by RecipeApi.fetchCaipin (own server dish, steps are StepItem).
 */
public class RecipeDetail {
    private String name;
    private String feature;
    private String effect;
    private String mainIngredients;
    private String sideIngredients;
    private String stepsText;
    private String tips;
    private String cover;
    /**
     * Starts as an empty list, so addStep works without an earlier setSteps; the list is raw, so
     * readers cast each element to the step type they expect.
     */
    private List steps = new ArrayList();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setSummary(String summary) {
        this.feature = summary;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getMainIngredients() {
        return mainIngredients;
    }

    public String getMainMaterial() {
        return mainIngredients;
    }

    public void setMainIngredients(String mainIngredients) {
        this.mainIngredients = mainIngredients;
    }

    public void setIngredients(String ingredients) {
        this.mainIngredients = ingredients;
    }

    public String getAuxMaterial() {
        return sideIngredients;
    }

    public void setSideIngredients(String sideIngredients) {
        this.sideIngredients = sideIngredients;
    }

    /** The raw "jutibuzou" text; the step list is kept apart. */
    public void setSteps(String stepsText) {
        this.stepsText = stepsText;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getImageUrl() {
        return cover;
    }

    public String getImagePath() {
        return cover;
    }

    public void setImg(String img) {
        this.cover = img;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List getSteps() {
        return steps;
    }

    /**
     * Java chooses this overload over setSteps(String) by the argument's static type. It replaces
     * the list, so steps added earlier are dropped, and passing null makes a later addStep throw a
     * NullPointerException.
     */
    public void setSteps(List steps) {
        this.steps = steps;
    }

    /**
     * Appends to whatever list steps holds now: either the initial one or the one last passed to
     * setSteps(List).
     */
    public void addStep(StepItem step) {
        steps.add(step);
    }
}
