/**
 * Full-screen window in which the engine plays a movie.
 */
public class MovieWindow extends Window
{
}
