/**
 * Declares an empty slider type that has no fields or methods.
 */
public class UISlider {
}
