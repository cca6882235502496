//-----------------------------------------------------------------
// Progress control

class ProgressBar extends Window
{
	int					nBkgTex;
	int					nProgressTex;

	Rect				rBkgTex;
	Rect				rProgressTex;

	java.util.Vector	vProgress = new java.util.Vector();

	int					nProgressType;						// 32 is continuous, anything else discrete

	int				    nRange = 10;						// from 0 to nRange

	int					nSeparator = 1;						// number of pixels between discrete cells
	float				fDiscreteWidth;
	int					nCurPos = 0;						// current position on progress ray

	/**
	 * In discrete mode, all existing cells are hidden, missing ones are created, and the first
	 * nNewRange cells are laid out left to right. Extra old cells stay hidden, because
	 * UpdateProgress only touches the first nRange. In continuous mode, a single cell is created
	 * once.
	 */
	void SetRange( int nNewRange )
	{
		// The early return only happens when the cell count already equals the new range.
		if( vProgress.size() == nNewRange ) {nRange = nNewRange; UpdateProgress(); return;}			// nothing to do!

		if( nProgressType != 32 )
		{
			int nPrgCount = vProgress.size();

			Vector size = GetSize();
			// Example: a width of 100, a range of 10 and a separator of 1 give (100-9)/10 = 9.1 px
			// per cell.
			fDiscreteWidth = (size.fX-(nNewRange-1)*nSeparator)/nNewRange;

			Vector pos = new Vector();

			int i;
			Window progress;

			// disable already created cells
			for( i=0; i<nPrgCount; i++ )
				((Window)vProgress.elementAt(i)).Hide();

			// create new progress cells if needed
			for( i=nPrgCount; i<nNewRange; i++ )
			{
				progress = (Window)module.CreateObject( "Window" );
				AddChildWnd( progress, wndRoot );
				AddChild( progress );
				progress.SetModule( module );
				progress.SetTexture( nProgressTex, rProgressTex );
				progress.Hide();
				progress.ProcessMouse( false );
				vProgress.addElement( progress );
			}

			// setup cells
			for( i=0; i<nNewRange; i++ )
			{
				progress = (Window)vProgress.elementAt(i);

				progress.SetSize( new Vector(fDiscreteWidth, size.fY, 0) );
				progress.SetRelativePos( pos );
				// Cells therefore start at x = 0, 10.1, 20.2 and so on.
				pos.fX += fDiscreteWidth+nSeparator;
			}
		}
		else
		{
			if( vProgress.size() == 0 )
			{
				Window progress = (Window)module.CreateObject( "Window" );
				AddChildWnd( progress, wndRoot );
				AddChild( progress );
				progress.module = module;
				progress.SetTexture( nProgressTex, rProgressTex );
				progress.SetRelativePos( new Vector() );
				progress.Show();
				progress.ProcessMouse( false );
				vProgress.addElement( progress );
			}
		}

		nRange = nNewRange;
		UpdateProgress();
	}

	/**
	 * Discrete cells with an index below nCurPos are shown and the rest are hidden. In continuous
	 * mode, the single cell's width and texture crop are scaled by nCurPos/nRange.
	 */
	void UpdateProgress()
	{
		// update discrete progress
		Window progress = null;

		if( nProgressType != 32 )
		{
			int i;
			for( i=0; i<nRange; i++ )
			{
				progress = (Window)vProgress.elementAt(i);
				if( progress != null )
					if( i<nCurPos )	progress.Show();
					else			progress.Hide();
			}
		}
		else
		{
			Vector size = GetSize();

			// Example: a range of 10, a position of 3 and a width of 200 give a cell 60 px wide
			// that shows the left three tenths of the texture.
			float fTexUnitWidth = (rProgressTex.fRight-rProgressTex.fLeft)/nRange;
			float fUnitWidth = size.fX/nRange;

			progress = (Window)vProgress.elementAt(0);
			if( progress != null )
			{
				// update texture coords
				Rect rect = new Rect( rProgressTex.fLeft, rProgressTex.fTop,
									  rProgressTex.fLeft + nCurPos*fTexUnitWidth, rProgressTex.fBottom );

				progress.SetTexture( nProgressTex, rect );
				float P1024 = 0.0009765625f;	// 1/1024
				float P256 = 0.00390625f;		// 1/256

				// update progress rect size
				progress.SetSize( new Vector(fUnitWidth*nCurPos, size.fY, 0) );
				progress.Show();
			}
		}
	}

	void Init(UIElement data, Module module)
	{
		SetModule( module );
		nProgressType = data.nFlags&0x000000FF;			// first byte specifies progress type
		
		// init background texture
		nBkgTex = AddTexture( data.sUncheckedTex, true, true );


		rBkgTex = data.rUncheckedTex;
		SetTexture( nBkgTex, rBkgTex );

		// create progress cell
		nProgressTex = AddTexture( data.sCheckedTex, true, true );
		rProgressTex = data.rCheckedTex;

		SetSize( data.vSize );
		SetRelativePos( data.vPos );

		// This must run after SetSize and the texture setup, because SetRange reads the size and
		// the progress texture. The default range is 10.
		SetRange( nRange );

		ProcessMouse( false );
		Show();
	}

	// set progress position
	void SetProgressPos( int nNewPos )
	{
		if( nNewPos == nCurPos ) return;			// nothing to do...

		// Example: with a range of 10, a request for 15 becomes 10, and -2 becomes 0.
		if( nNewPos > nRange ) nNewPos = nRange;
		if( nNewPos < 0 ) nNewPos = 0;
		nCurPos = nNewPos;
													// just update and show needed things
		UpdateProgress();
	}
}
