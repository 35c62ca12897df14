/*
 * Review states with numeric ids for storage; getStatusById maps an id back and returns BUILDING
 * for any unknown id, such as 7.
 */
package de.renronia.buildevent.plotapi;

public enum PlotStatus {
	
	BUILDING(0),
	DECLINED(1),
	ACCEPTED(2);
	
	private int id;
	
	private PlotStatus(int id){
		this.id=id;
	}

	public int getId() {
		return this.id;
	}
	
	public static PlotStatus getStatusById(int id){
		for(PlotStatus status:PlotStatus.values()){
			if(status.id==id){
				return status;
			}
		}
		return BUILDING;
	}

}
