/**
 * Native camera interface implemented by the engine.
 */
class Camera extends GameObject
{
	// returns the position of this object in a vector
	native Vector      GetPosition();

	// returns the forward/Z vector of this object.
	native Vector      GetForwardVector();
	native void        SetClipFar(float fDistance);
	// returns the vector of the object to the right as seen by the object.
	native Vector      GetRightVector();

	native void       SetFOV(float fDist);

	native void       SetBaseFOV(float fBaseFOV);

	// returns the up vector of this object.
	native Vector      GetUpVector();

	native void        SetClipNear(float fDistance);

	native void         Rotate(float x, float y, float z, float angle);

	/**
	 * Orients the camera from forward and up vectors and places it at vPos in one call.
	 */
	native void         FromForwardUpPos(Vector vDir, Vector vUp, Vector vPos);
	// set position to a new vector
	native void        SetPosition(Vector vNew);
}
