/*
 * A mutable three-component float vector for 3D math. In-place methods change this instance, while
 * overloads that take a result vector write into that one instead; Cross and Distance allocate new
 * vectors. Disk and stream I/O use three floats in x, y, z order. The static constants are shared
 * mutable instances, so in-place calls on them change them for every user.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class Vector
{
/**
 * Uses only its two arguments and ignores this; for example (1,2,3)·(4,5,6) gives 4+10+18 = 32.
 */
float Dot(Vector v1, Vector v2)
{
  return(v1.fX * v2.fX + v1.fY * v2.fY + v1.fZ * v2.fZ);
}

float Dot(Vector v1)
{
  return(v1.fX * fX + v1.fY * fY + v1.fZ * fZ);
}

boolean ReadFromDisk(DataInputStream in)
{
  try
  {

  fX = (float) in.readFloat();
  fY = (float) in.readFloat();
  fZ = (float) in.readFloat();
  return true;

  }
  catch (IOException e)
  {
    GameObject.LogLine("Vector::ReadFromDisk() error !!!");
    return false;
  }

}

float Len()
{
  return((float) Math.sqrt(fX * fX + fY * fY + fZ * fZ));
}

boolean IsEqual(Vector vect)
{
  // Compares floats exactly, so -0.0f equals 0.0f, but NaN components never match.
  return (vect.fX == fX ? (vect.fY == fY ? (vect.fZ == fZ ? true : false) : false) : false);
}

public String toString()
{
  StringBuffer buffer = new StringBuffer();
  buffer.append("(").append(fX).append(", ").append(fY)
		.append(", ").append(fZ).append(")");
  return buffer.toString();
}





Vector()
{
  fX = 0.0f;
  fY = 0.0f;
  fZ = 0.0f;
}

Vector(float x, float y, float z)
{
  fX = x;
  fY = y;
  fZ = z;
}

Vector(Vector v)
{
fX = v.fX;
fY = v.fY;
fZ = v.fZ;
}

/**
 * Reads in the same order as ReadFromDisk, but lets an IOException reach the caller.
 */
Vector(MapInputStream cStream) throws IOException
{
  fX = cStream.readFloat();
  fY = cStream.readFloat();
  fZ = cStream.readFloat();
}

void Set(Vector vect)
{
  fX = vect.fX;
  fY = vect.fY;
  fZ = vect.fZ;
}

void Set(float x, float y, float z)
{
  fX = x;
  fY = y;
  fZ = z;
}

/**
 * vResult may be this or vRight, because each axis is read before it is written.
 */
void Add(Vector vRight, Vector vResult)
{
  vResult.fX = fX + vRight.fX;
  vResult.fY = fY + vRight.fY;
  vResult.fZ = fZ + vRight.fZ;
}

void Add(Vector vRight)
{
  fX += vRight.fX;
  fY += vRight.fY;
  fZ += vRight.fZ;
}

float Len2()
{
  return(fX * fX + fY * fY + fZ * fZ);
}

void Sub(Vector vRight)
{
  fX -= vRight.fX;
  fY -= vRight.fY;
  fZ -= vRight.fZ;
}

void Sub(Vector vRight, Vector vResult)
{
  vResult.fX = fX - vRight.fX;
  vResult.fY = fY - vRight.fY;
  vResult.fZ = fZ - vRight.fZ;
}

Vector Cross(Vector v1, Vector v2)
{
  // For example, (1,0,0) x (0,1,0) gives (0,0,1).
  Vector vRet = new Vector(v1.fY * v2.fZ - v2.fY * v1.fZ, v1.fZ * v2.fX - v2.fZ * v1.fX, v1.fX * v2.fY - v2.fX * v1.fY);
  return(vRet);
}


Vector Cross(Vector v1)
{
  Vector vRet = new Vector(fY * v1.fZ - v1.fY * fZ, fZ * v1.fX - v1.fZ * fX, fX * v1.fY - v1.fX * fY);
  return vRet;
}

void Normalize()
{
  float fLen = (float) Math.sqrt((double)(fX * fX + fY * fY + fZ * fZ));
  // A zero-length vector is left as it is instead of turning into NaN.
  if (fLen != 0.0f)
  {
  fX /= fLen;
  fY /= fLen;
  fZ /= fLen;
  }
}

boolean WriteToDisk(DataOutputStream out)
{
  try
  {
  out.writeFloat(fX);
  out.writeFloat(fY);
  out.writeFloat(fZ);
  return true;
  }
  catch (IOException e)
  {
  GameObject.LogLine("Vector::WriteToDisk() error !!!");
  return false;
  }

}

void Negate()
{
  fX = -fX;
  fY = -fY;
  fZ = -fZ;
}

void Negate(Vector v)
{
  fX = -v.fX;
  fY = -v.fY;
  fZ =  -v.fZ;
}

/**
 * Multiplies component by component; this is neither a dot nor a cross product.
 */
void Mul(Vector vRight, Vector vResult)
{
  vResult.fX = fX * vRight.fX;
  vResult.fY = fY * vRight.fY;
  vResult.fZ = fZ * vRight.fZ;
}

void Mul(float fValue, Vector vResult)
{
  vResult.fX = fX * fValue;
  vResult.fY = fY * fValue;
  vResult.fZ = fZ * fValue;
}

void Mul(float fValue)
{
  fX *= fValue;
  fY *= fValue;
  fZ *= fValue;
}
/**
 * The squared distance skips the sqrt, so it is cheaper when distances are only compared.
 */
float Distance2(Vector right)
  {
  Vector v = new Vector(right.fX - fX, right.fY - fY, right.fZ - fZ);
  return(v.Len2());
  }

float Distance(Vector right)
{
  Vector v = new Vector(right.fX - fX, right.fY - fY, right.fZ - fZ);
  return(v.Len());
}


float fX;
float fY;
float fZ;

static Vector Up = new Vector(0f, 1f, 0f);
static Vector Right = new Vector(1f, 0f, 0f);
static Vector Forward = new Vector(0f, 0f, 1f);
static Vector Zero = new Vector();

} // End of class Vector
