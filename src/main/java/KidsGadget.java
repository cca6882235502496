/**
 * Shows the icon of the gadget a player currently holds, as a small HUD window. InitHud loads one
 * texture per entry of the name table and places the window by player layout. In single play there
 * is one larger slot near the bottom left; in split screen, player 0 and any other player get
 * smaller slots at different heights. ShowGadget then selects the texture whose list position
 * equals the gadget number, or hides the window when the number has no texture. The _GADGET_
 * constants are the positions of their textures in that table, so the table and the constants must
 * change together.
 */
public class KidsGadget extends KidsMenuWindow
{
	static			String []		m_GadgetTexturesNames = {
										//////////////////////////////////////ZWIERZETA//////////////////////////////////////////////
										"Data/Textures/Hud/Turbo.png",
										"Data/Textures/Hud/Ochrona.png",
										//////////////////////////////////////POJAZDY//////////////////////////////////////////////
										"Data/Textures/Hud/TireSpikes.png",
										"Data/Textures/Hud/Kowadlo.png",
										"Data/Textures/Hud/Banan.png",
										"Data/Textures/Hud/Dynamit.png",
										"Data/Textures/Hud/Katapulta.png",
										"Data/Textures/Hud/Kokos.png",
										"Data/Textures/Hud/Ciacho.png",
										"Data/Textures/Hud/PistoletKorek.png",
										"Data/Textures/Hud/PistoletZamrazajacy.png",
										"Data/Textures/Hud/Spray.png",
										"Data/Textures/Hud/Puszka.png",
										"Data/Textures/Hud/Rakieta.png",
										"Data/Textures/Hud/sniezka.png",
										"Data/Textures/Hud/Bazuka.png",
										"Data/Textures/Hud/ufo.png",
										"Data/Textures/Hud/worek.png",
										"Data/Textures/Hud/Butla.png",
										"Data/Textures/Hud/Arbuz.png",
										"Data/Textures/Hud/PistoletWoda.png",
									};
											
	// gadget textures
	static		int		_GADGET_NONE			= -1;

		// animals
	static		int		_GADGET_TURBO			= 0;
	/**
	 * The constants run from 0 to 20, matching the 21 table entries in order.
	 */
	static		int		_GADGET_PROTECTION		= 1;
		// vehicles
	static		int		_GADGET_TIRESPIKES		= 2;
	static		int		_GADGET_ANVIL			= 3;
	static		int		_GADGET_BANANA			= 4;
	static		int		_GADGET_BOMB			= 5;
	static		int		_GADGET_CATAPULT		= 6;
	static		int		_GADGET_COCONUT			= 7;
	static		int		_GADGET_COOKIE			= 8;
	static		int		_GADGET_CORKPISTOL		= 9;
	static		int		_GADGET_FREEZEPISTOL	= 10;
	static		int		_GADGET_FUNNYGAS		= 11;
	static		int		_GADGET_OILCAN			= 12;
	static		int		_GADGET_ROCKET			= 13;
	static		int		_GADGET_SNOWBALL		= 14;
	static		int		_GADGET_TOMATOLAUNCHER	= 15;
	static		int		_GADGET_UFO				= 16;
	static		int		_GADGET_WASPBAG			= 17;
	static		int		_GADGET_WATERBOTTLE		= 18;
	static		int		_GADGET_WATERMELON		= 19;
	static		int		_GADGET_WATERPISTOL		= 20;


	/**
	 * Single-player slot. It is 0.10 wide and 0.12 high at (0.10, 0.90), in the same fractional
	 * units that SetSizeAndPos takes.
	 */
	final static		float	 width					= 0.10f;
	final static		float	 height					= 0.12f;
	final static		float	 xpos					= 0.10f;
	final static		float	 ypos					= 0.90f;

	
	/**
	 * Split-screen slots are half the single-player size. Player 0 sits at height 0.45 and every
	 * other player sits at 0.95.
	 */
	final static		float	 widthmulti				= 0.05f;
	final static		float	 heightmulti			= 0.06f;
	final static		float	 xpos0					= 0.10f;
	final static		float	 ypos0					= 0.45f;
	final static		float	 xpos1					= 0.10f;
	final static		float	 ypos1					= 0.95f;

	
	
	void InitHud(Module _module, int num, boolean bMulti)
	{
		super.InitHud(_module);
		
		// Textures are added in table order. ShowGadget passes the gadget number straight to
		// SetTexture as the list index, so this order has to match the constants.
		for(int i=0; i<m_GadgetTexturesNames.length; i++)
		{			
			m_TexturesList.AddTexture(AddTexture(m_GadgetTexturesNames[i], true, true), new Rect(0, 0, 1, 1), m_GadgetTexturesNames[i]);
		}
		
		if(bMulti)
		{
			// Any num other than 0 falls to the second split-screen slot.
			if(num == 0)
				SetSizeAndPos(widthmulti, heightmulti, xpos0, ypos0, true);
			else
				SetSizeAndPos(widthmulti, heightmulti, xpos1, ypos1, true);				
		}
		else
		{
			SetSizeAndPos(width, height, xpos, ypos, true);
		}

		RefreshSetSizeAndPos();
		
		SetAlpha(1);
	}

	void ShowGadget(int gadget)
	{
		// -1 (_GADGET_NONE) and any value past the last table entry hide the icon instead of
		// selecting a texture.
		if(gadget < 0 || gadget >= m_GadgetTexturesNames.length)
		{
			Hide();
		}
		else
		{
			Show();
			m_TexturesList.SetTexture(this, gadget);
		}
	}
}
