/*
 * Mutable value holder for one route step: a start coordinate, an instruction text, an int length
 * and a double distance, each set and read through its own accessor. copy builds a new holder that
 * carries the same four values.
 */
package br.com.fennofen.demander.infraestrutura.maps;

import com.google.android.gms.maps.model.LatLng;

public class Segment 
{
    private LatLng start;
    private String instruction;
    private int length;
    private double distance;

    public Segment() { }

    public void setInstruction(String instruction) { this.instruction = instruction; }

    public String getInstruction() { return instruction; }

    public void setPoint(LatLng start) {
        this.start = start;
    }

    public LatLng startPoint() {
        return start;
    }

    /**
     * Copies field by field; the LatLng reference is shared rather than duplicated, which is
     * harmless because LatLng is immutable.
     */
    public Segment copy()
    {
        Segment nova = new Segment();
        nova.start = this.start; nova.instruction = this.instruction;
        nova.length = this.length; nova.distance = this.distance;
        return nova;
    }

    public void setLength(int length) { this.length = length; }
    public int getLength() { return length; }

    public void setDistance(double distance) { this.distance = distance; }
    public double getDistance() { return distance; }
}
