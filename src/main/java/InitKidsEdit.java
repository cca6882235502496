/**
 * Sets layout values and textures on a UI element by id. Only _ENTERNAME changes anything, giving
 * all four texture states one image along with its own position and size.
 */
public class InitKidsEdit 
{
    final static int _ENTERNAME=0;

	float xpos=0.5f;
	float ypos=0.8f;
	float width=0.14f;
	float height=0.18f;
	boolean bpos=true;
    UIElement uie=null;
	InitKidsEdit(int i,UIElement data)
	{
		uie=data;
		_InitEnum(i);
	}
	void _InitEnum(int i)
	{
		switch(i)
		{
			case _ENTERNAME:
				uie.sDisabledTex="Data/Textures/kosc.png";
				uie.sUncheckedTex  ="Data/Textures/kosc.png";
				uie.sCheckedTex    ="Data/Textures/kosc.png";
				uie.sHighlightedTex="Data/Textures/kosc.png";
                xpos=0.5f;
                ypos=0.5f;
                width=0.5f;
                height=0.3f;
                break;
		}
	}
}
